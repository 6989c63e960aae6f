/*
 * Holds an ItemStack with an anyMeta flag and converts it to and from bracket text such as
 * "<a:b:3> * 4", where the third part is the meta or "*" and the number after "*" goes to
 * GameRegistry.findItemStack. read fills stack, anyMeta and isValid from such text, and
 * withFallback chooses between restoring the old state and clearing it when the result is invalid;
 * write builds the text back. The equals methods compare against another InfoStack, an ItemStack
 * or an Item, and all return false unless isValid is set.
 */
package by.lanvinex.basicfml.configv2.objects;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Item reference plus an anyMeta flag. isValid is recomputed by the constructors, read() and
 * setStack; setAnyMeta leaves it as it was.
 */
public final class InfoStack {

    /**
     * Cached result of validate; isValid() only reads it, so changing the object returned by
     * getStack does not update it until a setter or read runs.
     */
    private boolean isValid = false;

    protected ItemStack stack;
    protected boolean anyMeta;

    public InfoStack(ItemStack stack, boolean anyMeta) {
        this.stack = stack;
        this.anyMeta = anyMeta;
        this.isValid = validate();
    }

    public InfoStack(ItemStack stack) {
        this(stack, false);
    }

    public InfoStack(String string, boolean withFallback) {
        // There is no earlier stack here, so an invalid parse leaves stack null and isValid false
        // whatever withFallback is.
        this.read(string, withFallback);
    }

    public InfoStack() {
        this((ItemStack) null, false);
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
        this.isValid = validate();
    }

    public boolean isAnyMeta() {
        return this.anyMeta;
    }

    public void setAnyMeta(boolean anyMeta) {
        this.anyMeta = anyMeta;
    }

    public boolean isValid() {
        return this.isValid;
    }

    public void read(final String string, boolean withFallback) {
        // Saved so that an invalid parse with withFallback can restore the earlier state.
        final ItemStack prevStack = this.stack;
        final boolean prevAnyMeta = this.anyMeta;

        // Without both brackets nothing is parsed, and the current stack is only revalidated
        // below.
        if (string.contains("<") && string.contains(">")) {
            // Whitespace is stripped first, so "< a : b > * 4" is read as "<a:b>*4".
            final String input = string.replaceAll( "\\s+", "" );
            final int start = input.indexOf('<');
            final int end = input.indexOf('>');

            // Skips a '>' at or before the first '<', and "<>" with nothing between.
            if ((end - start) > 1) {
                final String[] objects = input.substring(start + 1, end).split(":");

                // At least two parts are needed, so "<b>" alone is skipped.
                if (objects != null && objects.length > 1) {

                    int stackSize = 1;

                    if (input.length() > end) {
                        // Only a suffix starting with '*' sets the count: "*4" gives 4, while "*x"
                        // or a suffix without '*' keeps 1.
                        final String sizeStr = input.substring(end + 1);
                        if (sizeStr.startsWith("*")) {
                            stackSize = NumberUtils.toInt(sizeStr.substring(1), stackSize);
                        }
                    }

                    // Meta -1 or "*" means any meta. Any other meta becomes a number or 0, and
                    // anyMeta is set from the text each time.
                    final int meta = objects.length > 2 ? ("*".equals(objects[2]) ? -1 : NumberUtils.toInt(objects[2], 0)) : 0;
                    // Parts after the third are ignored.
                    this.stack = GameRegistry.findItemStack(objects[0], objects[1], stackSize);

                    // For any meta, func_77964_b is not called and the stack stays as
                    // findItemStack returned it.
                    if (this.stack != null && meta > -1) {
                        this.stack.func_77964_b(meta);
                    }
                    this.anyMeta = meta == -1;
                }
            }
        }

        this.isValid = validate();

        // With withFallback the previous stack and anyMeta come back and are revalidated; without
        // it both are cleared and isValid stays false.
        if (!this.isValid) {
            if (withFallback) {
                this.stack = prevStack;
                this.anyMeta = prevAnyMeta;
                this.isValid = validate();
            } else {
                this.stack = null;
                this.anyMeta = false;
            }
        }
    }

    public String write() {
        // A missing stack or func_77973_b is written as "<null>", which read leaves unparsed
        // because it splits into one part.
        if (this.stack != null && this.stack.func_77973_b() != null) {
            final StringBuilder builder = new StringBuilder();
            builder.append("<").append(Item.field_150901_e.func_148750_c(stack.func_77973_b()));

            // anyMeta takes priority over func_77960_j, and a value of 0 is left out, matching
            // read's default meta of 0.
            if (this.anyMeta) {
                builder.append(":*");
            } else if (this.stack.func_77960_j() != 0) {
                builder.append(":").append(this.stack.func_77960_j());
            }

            builder.append(">");

            // The count suffix appears only above 1, matching read's default count of 1.
            if (this.stack.field_77994_a > 1) {
                builder.append(" * ").append(this.stack.field_77994_a);
            }

            return builder.toString();
        } else {
            return "<null>";
        }
    }

    public boolean equalsInfo(final InfoStack other, final boolean deep) {
        // Requiring both sides valid also guarantees non-null stacks for the checks below.
        if (other == null || (!this.isValid || !other.isValid)) { return false; }

        // anyMeta on either side skips the func_77960_j comparison; func_77973_b must be the same
        // instance, and deep adds ItemStack.func_77970_a.
        if ((this.anyMeta || other.anyMeta || this.stack.func_77960_j() == other.stack.func_77960_j()) && this.stack.func_77973_b() == other.stack.func_77973_b()) {
            return deep ? ItemStack.func_77970_a(this.stack, other.stack) : true;
        } else {
            return false;
        }
    }

    public boolean equalsStack(final ItemStack other, final boolean deep) {
        // Takes the meta from other itself.
        return other != null ? equalsStack(other, other.func_77960_j(), deep) : false;
    }

    public boolean equalsStack(final ItemStack other, final int meta, final boolean deep) {
        if (!this.isValid || other == null) { return false; }

        // meta is the argument rather than other's func_77960_j, so a caller can match against
        // another value.
        if ((this.anyMeta || this.stack.func_77960_j() == meta) && this.stack.func_77973_b() == other.func_77973_b()) {
            return deep ? ItemStack.func_77970_a(this.stack, other) : true;
        } else {
            return false;
        }
    }

    public boolean equalsItem(final Item item) {
        // Uses meta 0, so unless anyMeta is set only a stack whose func_77960_j is 0 matches.
        return equalsItem(item, 0);
    }

    public boolean equalsItem(final Item item, final int meta) {
        if (!this.isValid || item == null) { return false; }

        if ((this.anyMeta || this.stack.func_77960_j() == meta) && this.stack.func_77973_b() == item) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the state is valid.
     */
    private boolean validate() {
        // A non-null stack with field_77994_a of 0 or below is still invalid; the equals methods
        // rely on this check to use this.stack without null tests.
        return this.stack != null && this.stack.field_77994_a > 0;
    }
}
