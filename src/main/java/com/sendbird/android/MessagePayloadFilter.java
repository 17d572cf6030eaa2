package com.sendbird.android;

import java.util.Map;

/**
 * MessagePayloadFilter is the class that allows you to set the inclusion of additional data in the message payload.
 */
public final class MessagePayloadFilter {
    /**
     * All flags default to false, so a filter from the no-argument constructor asks for no extra
     * payload data.
     */
    private boolean includeMetaArray;
    private boolean includeReactions;
    private boolean includeParentMessageText;
    private boolean includeThreadInfo;
    private boolean includePollDetails;

    /**
     * Builder flags also start false; only the ones set to true add request parameters.
     */
    public static final class Builder {
        private boolean includeMetaArray = false;
        private boolean includeReactions = false;
        private boolean includeParentMessageText = false;
        private boolean includeThreadInfo = false;
        private boolean includePollDetails = false;

        /**
         * Sets if {@link MetaArray} should be included.
         *
         * @param includeMetaArray If `true`, {@link MetaArray} is included. If `false`, {@link MetaArray} is not included.
         * @return This Builder object to allow for chaining of calls to builder methods.
         */
        public Builder setIncludeMetaArray(boolean includeMetaArray) {
            this.includeMetaArray = includeMetaArray;
            return this;
        }

        /**
         * Sets if reaction data should be included.
         *
         * @param includeReactions If `true`, reaction data is included. If `false`, reaction data is not included.
         * @return This Builder object to allow for chaining of calls to builder methods.
         */
        public Builder setIncludeReactions(boolean includeReactions) {
            this.includeReactions = includeReactions;
            return this;
        }

        /**
         * Sets if the parent message text should be included in {@link BaseMessage}.
         *
         * @param includeParentMessageText If `true`, the parent message text is included in {@link BaseMessage}. If `false`, it is not included.
         * @return This Builder object to allow for chaining of calls to builder methods.
         */
        public Builder setIncludeParentMessageText(boolean includeParentMessageText) {
            this.includeParentMessageText = includeParentMessageText;
            return this;
        }

        /**
         * Sets if thread information should be included in instances of {@link BaseMessage}.
         *
         * @param includeThreadInfo If `true`, thread information is included in instances of {@link BaseMessage}. If `false`, it is not included.
         * @return This Builder object to allow for chaining of calls to builder methods.
         */
        public Builder setIncludeThreadInfo(boolean includeThreadInfo) {
            this.includeThreadInfo = includeThreadInfo;
            return this;
        }

        /**
         * Sets if poll details should be included in {@link BaseMessage}.
         *
         * @param includePollDetails If `true`, poll details are included in {@link BaseMessage}. If `false`, they are not included.
         * @return This Builder object to allow for chaining of calls to builder methods.
         */
        public Builder setIncludePollDetails(boolean includePollDetails) {
            this.includePollDetails = includePollDetails;
            return this;
        }

        /**
         * Creates a `MessagePayloadFilter` instance with the parameters that were set.
         *
         * @return A newly created `MessagePayloadFilter` instance
         */
        public MessagePayloadFilter build() {
            // Each call returns a new filter, so later builder calls do not change filters already
            // built.
            return new MessagePayloadFilter(includeMetaArray, includeReactions, includeParentMessageText, includeThreadInfo, includePollDetails);
        }
    }

    /**
     * Creates a `MessagePayloadFilter` instance that includes all attributes.
     *
     * @return A newly created `MessagePayloadFilter` instance
     */
    static MessagePayloadFilter createAllInclusiveMessagePayloadFilter() {
        // Turns on every flag, for calls that want the fullest payload.
        return new MessagePayloadFilter(true, true, true, true, true);
    }

    /**
     * Creates a `MessagePayloadFilter` instance with all values set to `false`.
     */
    private MessagePayloadFilter() {}

    /**
     * Creates a `MessagePayloadFilter` instance with the given values.
     *
     * @param includeMetaArray       Sets whether to include {@link MetaArray}.
     * @param includeReactions       Sets whether to include reaction data.
     * @param includeParentMessageText Sets whether to include the parent message text in {@link BaseMessage}.
     * @param includeThreadInfo      Sets whether to include thread information in instances of {@link BaseMessage}.
     * @param includePollDetails     Sets whether to include poll details in instances of {@link BaseMessage}.
     */
    private MessagePayloadFilter(boolean includeMetaArray, boolean includeReactions, boolean includeParentMessageText, boolean includeThreadInfo, boolean includePollDetails) {
        this.includeMetaArray = includeMetaArray;
        this.includeReactions = includeReactions;
        this.includeParentMessageText = includeParentMessageText;
        this.includeThreadInfo = includeThreadInfo;
        this.includePollDetails = includePollDetails;
    }

    /**
     * Returns whether to include data included in {@link MetaArray}.
     *
     * @return `true` if it is set to include the data included in {@link MetaArray}. Otherwise, `false`.
     */
    public boolean shouldIncludeMetaArray() {
        return includeMetaArray;
    }

    /**
     * Returns whether to include reaction data.
     *
     * @return `true` if it is set to include reactions data. Otherwise, `false`.
     */
    public boolean shouldIncludeReactions() {
        return includeReactions;
    }

    /**
     * Returns whether to include the parent message text in {@link BaseMessage}.
     *
     * @return `true` if it is set to include the parent message text in {@link BaseMessage}. Otherwise, `false`.
     */
    public boolean shouldIncludeParentMessageText() {
        return includeParentMessageText;
    }

    /**
     * Returns whether to include thread information in instances of {@link BaseMessage}.
     *
     * @return `true` if it is set to include thread information in instances of {@link BaseMessage}. Otherwise, `false`.
     */
    public boolean shouldIncludeThreadInfo() {
        return includeThreadInfo;
    }

    /**
     * Returns whether to include poll details in {@link BaseMessage}.
     *
     * @return `true` if it is set to include poll details in {@link BaseMessage}. Otherwise, `false`.
     */
    public boolean shouldIncludePollDetails() {
        return includePollDetails;
    }

    /**
     * These package-private setters change this instance in place, so every holder of the same
     * filter sees the change; a clone keeps its own copy of the flags.
     */
    void setIncludeMetaArray(boolean includeMetaArray) {
        this.includeMetaArray = includeMetaArray;
    }

    void setIncludeReactions(boolean includeReactions) {
        this.includeReactions = includeReactions;
    }

    void setIncludeParentMessageText(boolean includeParentMessageText) {
        this.includeParentMessageText = includeParentMessageText;
    }

    void setIncludeThreadInfo(boolean includeThreadInfo) {
        this.includeThreadInfo = includeThreadInfo;
    }

    void setIncludePollDetails(boolean includePollDetails) {
        this.includePollDetails = includePollDetails;
    }

    /**
     * Adds the value "true" under one key for each flag that is on. A flag that is off adds
     * nothing and leaves any entry already under that key in the map. With every flag off the map
     * is never touched, so even null passes; with any flag on it must accept puts.
     */
    void addParams(Map<String, String> params) {
        if (includeMetaArray) {
            params.put("with_sorted_meta_array", String.valueOf(true));
        }

        if (includeReactions) {
            params.put("include_reactions", String.valueOf(true));
        }

        if (includeThreadInfo) {
            params.put("include_thread_info", String.valueOf(true));
        }

        if (includeParentMessageText) {
            params.put("include_parent_message_text", String.valueOf(true));
        }

        if (includePollDetails) {
            params.put("include_poll_details", String.valueOf(true));
        }
    }

    /**
     * Provides the string representation of {@link MessagePayloadFilter}.
     *
     * @return String representation
     */
    @Override
    public String toString() {
        // A default filter, for example, prints MessagePayloadFilter{includeMetaArray=false,
        // includeReactions=false, includeParentMessageText=false, includeThreadInfo=false,
        // includePollDetails=false}.
        return "MessagePayloadFilter{" +
                "includeMetaArray=" + includeMetaArray +
                ", includeReactions=" + includeReactions +
                ", includeParentMessageText=" + includeParentMessageText +
                ", includeThreadInfo=" + includeThreadInfo +
                ", includePollDetails=" + includePollDetails +
                '}';
    }

    /**
     * Creates and returns the copy of this object.
     *
     * @return Copy of this object
     */
    @Override
    public MessagePayloadFilter clone() {
        // Builds a new instance from the current flags, so later setter calls on either object do
        // not affect the other.
        return new MessagePayloadFilter(
            includeMetaArray,
            includeReactions,
            includeParentMessageText,
            includeThreadInfo,
            includePollDetails
        );
    }
}
