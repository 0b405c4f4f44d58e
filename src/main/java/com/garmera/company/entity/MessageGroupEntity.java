/*
 * Groups the system, comment and order message summaries, each held in a nested MessageInfo whose
 * fields have no setters.
 */
package com.garmera.company.entity;

/**
 * The three message groups; each one is always sent.
 */
public class MessageGroupEntity {

    private MessageInfo systemMessage;
    private MessageInfo commentMessage;
    private MessageInfo orderMessage;

    public MessageInfo getSystemMessage() {
        return systemMessage;
    }

    public MessageInfo getCommentMessage() {
        return commentMessage;
    }

    public MessageInfo getOrderMessage() {
        return orderMessage;
    }

    /**
     * Summary of one message group; number is the count of unread messages.
     */
    public static class MessageInfo {

        /**
         * Kept as a String, so nothing here checks that it is numeric; a caller turning it into a
         * badge count must parse it.
         */
        private String number;

        public String getNumber() {
            return number;
        }
    }
}
