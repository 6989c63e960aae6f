/*
 * Describes a block or item pattern: an optional stack, an optional block, a meta value, an
 * any-meta flag and a cached validity flag. read parses the bracketed text and then keeps the
 * result, restores the previous state or clears everything; write produces the text form. The
 * equals methods compare against other patterns, stacks, items or blocks, and each returns false
 * while the entry is invalid.
 */
package by.lanvinex.basicfml.configv2.objects;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Block or item pattern parsed from "<namespace:name[:meta]>"; a meta of -1 or "*" in the text
 * sets anyMeta.
 */
public final class InfoBlock {
    private boolean isValid = false;

    protected ItemStack stack;
    protected Block block;
    protected int meta;
    protected boolean anyMeta;

    public InfoBlock(ItemStack stack, boolean anyMeta)
    {
        this.stack = stack;
        this.anyMeta = anyMeta;
        // The block and meta come from the stack, as read() would give them for its written form.
        this.block = stack != null ? Block.func_149634_a(stack.func_77973_b()) : null;
        this.meta = stack != null ? stack.func_77960_j() : 0;

        // Validity is computed only here, in read and in setStack; the other setters do not
        // refresh it.
        this.isValid = this.validate();
    }
    
    public InfoBlock(ItemStack stack) {
        this(stack, false);
    }

    public InfoBlock(String string, boolean fallback)
    {
        this.read(string, fallback);
    }

    public InfoBlock()
    {
        this((ItemStack) null, false);
    }

    public ItemStack getStack() {
        return stack;
    }

    public void setStack(ItemStack stack)
    {
        this.stack = stack;
        this.isValid = this.validate();
    }

    public Block getBlock() {
        return block;
    }

    public void setBlock(Block value) {
        block = value;
    }

    public int getMetadata() {
        return meta;
    }

    public void setMetadata(int value)
    {
        meta = value;
    }

    public boolean isAnyMeta() {
        return anyMeta;
    }

    public void setAnyMeta(boolean value)
    {
        anyMeta = value;
    }

    public boolean isValid()
    {
        return isValid;
    }

    public void read(String str, boolean fallback)
    {
        // The previous state is saved so that an invalid parse can be rolled back when fallback is
        // true.
        ItemStack prevStack = stack;
        Block prevBlock = block;
        int prevMeta = meta;
        boolean prevAnyMeta = anyMeta;

        if (str.contains("<") && str.contains(">"))
        {
            // Only the text between the first '<' and the first '>' is used, so "< a : b : 3 > *
            // 2" reads as a:b:3 and the count after '>' is ignored; the stack is always built with
            // size 1.
            String input = str.replaceAll("\\s+", "");

            int start = input.indexOf('<');
            int end = input.indexOf('>');

            // Needs at least one character between the brackets; a '>' before '<' gives a negative
            // difference and skips parsing.
            if (end - start > 1)
            {
                String[] objects = input.substring(start + 1, end).split(":");

                // A single part with no colon leaves every field as it was; parts beyond the third
                // are ignored.
                if (objects != null && objects.length > 1)
                {
                    String namespace = objects[0];
                    String object = objects[1];

                    // "*" reads as -1 (any meta); other non-numeric meta reads as 0.
                    int meta = objects.length > 2 ? ("*".equals(objects[2]) ? -1 : NumberUtils.toInt(objects[2], 0)) : 0;
                    
                    // The item and block registries are looked up separately under the same name,
                    // so one entry can carry both or only one.
                    Object item = Item.field_150901_e.func_82594_a(namespace + ":" + object);
                    Object block = Block.field_149771_c.func_82594_a(namespace + ":" + object);

                    this.stack = item instanceof Item ? new ItemStack((Item)item, 1, meta == -1 ? 0 : meta) : null;
                    this.block = block instanceof Block ? (Block) block : null;
                    this.meta = meta == -1 ? 0 : meta;
                    
                    this.anyMeta = meta == -1;
                }
            }
        }

        // If nothing was parsed, validity comes from the unchanged previous fields, so a failed
        // read of a valid entry stays valid whatever fallback is.
        this.isValid = this.validate();

        if (!this.isValid)
        {
            if (fallback) {
                this.stack = prevStack;
                this.block = prevBlock;
                this.meta = prevMeta;
                this.anyMeta = prevAnyMeta;

                this.isValid = this.validate();
            } else {
                // Without fallback, an invalid read leaves an empty entry.
                this.stack = null;
                this.block = null;
                this.meta = 0;
                this.anyMeta = false;
            }
        }
    }

    public String write()
    {
        // The item side is written when there is one; an entry with a block but no stack writes the
        // block's name and meta instead.
        if (stack != null && stack.func_77973_b() != null)
        {
            StringBuilder builder = new StringBuilder();

            builder.append("<");
            builder.append(Item.field_150901_e.func_148750_c(this.stack.func_77973_b()));

            // Example: a stack with meta 3 and size 2 that is not any-meta writes "<name:3> * 2";
            // with meta 0 and size 1 it writes just "<name>".
            if (this.anyMeta)
                builder.append(":*");
            else if (this.stack.func_77960_j() != 0)
                builder.append(":").append(this.stack.func_77960_j());

            builder.append(">");

            if (this.stack.field_77994_a > 1)
                builder.append(" * ").append(this.stack.field_77994_a);

            return builder.toString();
        }

        if (block != null)
            return "<" + Block.field_149771_c.func_148750_c(this.block) + (this.anyMeta ? ":*" : this.meta != 0 ? ":" + this.meta : "") + ">";

        // This text has no colon, so reading it back leaves an entry unchanged.
        return "<null>";
    }

    public boolean equalsInfo(InfoBlock other, boolean nbt)
    {
        if (other != null && this.isValid && other.isValid)
        {
            // Any-meta on either side matches any meta; the item and the block must both be
            // identical, and a block-only entry matches only another block-only entry.
            if ((this.anyMeta || other.anyMeta || this.meta == other.meta) && (this.stack == null || other.stack == null ? this.stack == other.stack : this.stack.func_77973_b() == other.stack.func_77973_b()) && this.block == other.block)
                return nbt ? ItemStack.func_77970_a(this.stack, other.stack) : true;
        }

        return false;
    }

    /**
     * Compares against the stack's own meta, not the meta field; an entry with only a block never
     * matches here.
     */
    public boolean equalsStack(ItemStack other, int meta, boolean nbt)
    {
        if (this.isValid && other != null)
        {
            if (this.stack != null && (this.anyMeta || this.stack.func_77960_j() == meta) && this.stack.func_77973_b() == other.func_77973_b())
                return nbt ? ItemStack.func_77970_a(this.stack, other) : true;
        }

        return false;
    }

    public boolean equalsItem(Item item)
    {
        return this.equalsItem(item, 0);
    }

    public boolean equalsItem(Item item, int meta)
    {
        if (this.isValid && item != null)
        {
            // Unlike equalsStack, this compares against the meta field.
            if (this.stack != null && (this.anyMeta || this.meta == meta) && this.stack.func_77973_b() == item)
                return true;
        }

        return false;
    }

    public boolean equalsBlock(Block block) {
        return equalsBlock(block, 0);
    }

    public boolean equalsBlock(Block blockIn, int meta)
    {
        if (this.isValid && blockIn != null) {
            // Only the block side is checked, so an entry with only an item never matches.
            return this.block == blockIn && (this.anyMeta || this.meta == meta);
        } else return false;
    }

    private boolean validate()
    {
        // Valid when a stack exists whose size field (the one write prints after " * ") is above
        // zero, or when a block exists.
        return (stack != null && stack.field_77994_a > 0) || block != null;
    }
}
