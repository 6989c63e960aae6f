/*
 * Wraps one InfoStack as a config entry stored as a single string. serialize writes the stack's
 * text once and caches the wrapper; deserialize accepts only a string primitive and reads its text
 * into the existing stack. The equals overloads and getStack forward to that InfoStack.
 */
package by.lanvinex.basicfml.configv2.objects;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitive;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitiveString;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryWrapper;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class ConfigItemStack extends ConfigCompoundEntry
{
	private IntermediaryWrapper primitive;
	private InfoStack stack;
	
	public ConfigItemStack(InfoStack stack)
	{
		// A null argument becomes an empty InfoStack, so stack is never null.
		this.stack = stack == null ? new InfoStack() : stack;
	}
	
	public ConfigItemStack(ItemStack stack)
	{
		this(new InfoStack(stack));
	}
	
	public ConfigItemStack()
	{
		this(new InfoStack());
	}

	@Override
	public IntermediaryWrapper serialize()
	{
		if (primitive == null) {
			primitive = new IntermediaryPrimitiveString(stack.write());
		}
		
		return primitive;
	}

	@Override
	public void deserialize(IntermediaryWrapper wrapper)
	{
		if (wrapper instanceof IntermediaryPrimitive)
		{
			IntermediaryPrimitive primitiveTmp = (IntermediaryPrimitive) wrapper;
			
			if (primitiveTmp.isLiteral())
			{
				// Kept as the cached wrapper before reading, so a later serialize returns this
				// node unchanged.
				primitive = primitiveTmp;
				stack.read(primitiveTmp.getString(), true);
			}
		}
	}
	
	public boolean equals(ItemStack stack, boolean nbt)
	{
		return this.stack.equalsStack(stack, nbt);
	}
	
	public boolean equals(ItemStack stack, int meta, boolean nbt)
	{
		return this.stack.equalsStack(stack, meta, nbt);
	}

	public boolean equals(Item item)
	{
		return stack.equalsItem(item);
	}
	
	public boolean equals(Item item, int meta)
	{
		return stack.equalsItem(item, meta);
	}
	
	public ItemStack getStack()
	{
		return this.stack.getStack();
	}
}
