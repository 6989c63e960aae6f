package by.lanvinex.basicfml.configv2.intermediary;

import by.lanvinex.basicfml.configv2.model.ConfigWrapper;

/**
 * Base of every node of the intermediary tree. A node is its own type, and may carry a comment.
 */
public abstract class IntermediaryWrapper implements ConfigWrapper<IntermediaryWrapper> {
    private String comment;

    @Override
    public IntermediaryWrapper getType() {
        return this;
    }

    @Override
    public boolean hasComment() {
        return comment != null;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public IntermediaryWrapper setComment(String comment) {
        this.comment = comment;
        return this;
    }
}
