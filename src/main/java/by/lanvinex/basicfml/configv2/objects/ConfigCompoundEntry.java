/*
 * Base for config entries that write themselves into a named slot of an IntermediaryCompound. The
 * final helpers check their arguments, then hand off to the subclass's serialize() or
 * deserialize(IntermediaryWrapper): writing appends the produced wrapper under the name, and
 * reading passes whatever node the compound holds under that name.
 */
package by.lanvinex.basicfml.configv2.objects;

import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryWrapper;
import by.lanvinex.basicfml.util.ISerializable;

public abstract class ConfigCompoundEntry implements ISerializable<IntermediaryWrapper>
{
	public final void serialize(IntermediaryCompound compound, String nodeName)
	{
		serialize(compound, nodeName, null);
	}
	
	public final void serialize(IntermediaryCompound compound, String nodeName, String comment)
	{
		if (compound == null)
			throw new NullPointerException("Compound can't be null!");
		else if (nodeName == null)
			throw new IllegalStateException("Compound entry does not have a node name, it could not be written to IntermediaryCompound!");
		
		IntermediaryWrapper wrapper = serialize();
		// A null comment leaves any comment already on the wrapper in place.
		if (comment != null) wrapper.setComment(comment);
		compound.append(nodeName, wrapper);
	}
	
	public final void deserialize(IntermediaryCompound compound, String nodeName)
	{
		if (compound == null)
			throw new NullPointerException("Compound can't be null!");
		else if (nodeName == null)
			throw new IllegalStateException("Compound entry does not have a node name, it can't be read from IntermediaryCompound!");
		
		deserialize(compound.getNode(nodeName));
	}
}
