/*
 * Holds a list of InfoStack entries as one config entry, stored as an array of strings. serialize
 * writes each stack's text into a new array on the first call only. deserialize swaps in the
 * incoming array, clears the list and refills it from string entries that yield a valid InfoStack,
 * logging the strings that do not. The contains overloads scan the list in order and return true
 * on the first match.
 */
package by.lanvinex.basicfml.configv2.objects;

import by.lanvinex.basicfml.BasicFML;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryArray;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitive;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class ConfigItemStackList extends ConfigCompoundEntry
{

	private IntermediaryArray array = null;
	private List<InfoStack> stacks;
	
	
	public ConfigItemStackList()
	{
		stacks = new ArrayList<>();
	}
	
	/**
	 * Stores the given list by reference; deserialize and getStacks change and expose that same
	 * list.
	 */
	public ConfigItemStackList(List<InfoStack> stacks)
	{		
		this.stacks = stacks;
	}
	
	public ConfigItemStackList(InfoStack ...stacks)
	{
		this.stacks = new ArrayList<>(Arrays.asList(stacks));
	}
	
	@Override
	public IntermediaryWrapper serialize()
	{		
		if (array == null) {
			array = new IntermediaryArray();
			
			for (InfoStack stack : stacks)
				array.append(stack.write());
		}
		
		return array;
	}

	@Override
	public void deserialize(IntermediaryWrapper element)
	{
		// Any other node kind, including null, leaves both the cache and the list untouched.
		if (element instanceof IntermediaryArray)
		{
			array = (IntermediaryArray) element;
			
			stacks.clear();
			
			for (IntermediaryWrapper s : array)
			{
				if (s instanceof IntermediaryPrimitive)
				{
					IntermediaryPrimitive primitive = (IntermediaryPrimitive) s;
					
					if (primitive.isLiteral())
					{						
						InfoStack stack = new InfoStack(primitive.getString(), true);
						
						if (stack.isValid())
							stacks.add(stack);
						else BasicFML.LOGGER.log(Level.WARNING, "Unable to parse item `{0}` in config", primitive.getString());
					}
				}
			}
		}
	}

	public boolean contains(ItemStack stack, boolean nbt)
	{
		// Uses the stack's own meta; a null stack matches nothing.
		return stack != null ? contains(stack, stack.func_77960_j(), nbt) : false;
	}
	
	public boolean contains(ItemStack stack, int meta, boolean nbt)
	{
		if (stack != null) {
			for (int idx = 0; idx < stacks.size(); idx++ ) {
				if (stacks.get(idx).equalsStack(stack, meta, nbt))
					return true;
			}
		}
		return false;
	}
	
	public boolean contains(Item item) {
		// Meta 0 is assumed when only an item is given.
		return contains(item, 0);
	}
	
	public boolean contains(Item item, int meta)
	{
		if (item != null) {
			for (int idx = 0; idx < stacks.size(); idx++ ) {
				if (stacks.get(idx).equalsItem(item, meta))
					return true;
			}
		}
		return false;
	}

	public List<InfoStack> getStacks()
	{
		return stacks;
	}
}
