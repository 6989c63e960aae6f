/*
 * Holds a list of InfoBlock patterns as one config entry, stored as an array of strings. serialize
 * turns each block into its written text and caches the array; deserialize replaces the list from
 * an incoming array and keeps only string entries that parse to a valid block. The contains
 * overloads then test stacks, items or blocks against the patterns in order and stop at the first
 * match.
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

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class ConfigBlockList extends ConfigCompoundEntry
{

	/**
	 * Null until the first serialize or an accepted deserialize; after that, serialize returns
	 * this same instance.
	 */
	private IntermediaryArray array = null;
	private List<InfoBlock> blocks;
	
	
	public ConfigBlockList()
	{
		blocks = new ArrayList<>();
	}
	
	/**
	 * Keeps the given list itself, so deserialize clears and refills the caller's list.
	 */
	public ConfigBlockList(List<InfoBlock> blocks)
	{		
		this.blocks = blocks;
	}
	
	public ConfigBlockList(InfoBlock ...blocks)
	{		
		// Copied into an ArrayList because deserialize calls clear, which a fixed-size
		// Arrays.asList view would reject.
		this.blocks = new ArrayList<>(Arrays.asList(blocks));
	}
	
	@Override
	public IntermediaryWrapper serialize()
	{
		if (array == null) {
			array = new IntermediaryArray();
			
			for (InfoBlock block : blocks)
				array.append(block.write());
		}
		
		return array;
	}

	@Override
	public void deserialize(IntermediaryWrapper element)
	{
		if (element instanceof IntermediaryArray)
		{
			array = (IntermediaryArray) element;
			
			blocks.clear();
			
			for (IntermediaryWrapper s : array)
			{
				if (s instanceof IntermediaryPrimitive)
				{
					IntermediaryPrimitive primitive = (IntermediaryPrimitive) s;
					
					if (primitive.isLiteral())
					{						
						InfoBlock block = new InfoBlock(primitive.getString(), true);
						
						// Non-primitive and non-string elements are skipped silently; only strings
						// that do not parse are logged.
						if (block.isValid())
							blocks.add(block);
						else BasicFML.LOGGER.log(Level.WARNING, "Unable to parse block `{0}` in config", primitive.getString());
					}
				}
			}
		}
	}

	public boolean contains(ItemStack stack, boolean nbt)
	{
		return stack != null ? contains(stack, stack.func_77960_j(), nbt) : false;
	}
	
	public boolean contains(ItemStack stack, int meta, boolean nbt)
	{
		if (stack != null) {
			for (int idx = 0; idx < blocks.size(); idx++) {
				if (blocks.get(idx).equalsStack(stack, meta, nbt))
					return true;
			}
		}
		return false;
	}
	
	public boolean contains(Item item) {
		return contains(item, 0);
	}
	
	public boolean contains(Item item, int meta)
	{
		if (item != null) {
			for (int idx = 0; idx < blocks.size(); idx++) {
				if (blocks.get(idx).equalsItem(item, meta))
					return true;
			}
		}
		return false;
	}
	
	public boolean contains(Block block) {
		return contains(block, 0);
	}
	
	public boolean contains(Block block, int meta)
	{
		if (block != null) {
			for (int idx = 0; idx < blocks.size(); idx++) {
				if (blocks.get(idx).equalsBlock(block, meta))
					return true;
			}
		}
		return false;
	}

	public List<InfoBlock> getBlocks()
	{
		return blocks;
	}
}
