/*
 * Collects the messages of a rule build and its trial run in one mutable list. Callers add to that
 * list through getMessages() and ask hasMessages(level) whether any message has a given severity.
 */
package com.huawei.fi.rtd.drools.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of an update or a validation: the messages of the build and the trial run. No message
 * means success.
 */
public class DroolsActionResult {
    /**
     * The same names as KIE's message levels, so that buildMessage can map them with valueOf.
     */
    public enum Level {
        ERROR, WARNING, INFO
    }

    /**
     * Final and never replaced. getMessages returns this same list rather than a copy, so messages
     * added through the getter land here and show up in hasMessages and toString.
     */
    private final List<Message> messages = new ArrayList<>();

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Scans linearly and returns true at the first message whose level is identical to the
     * argument. An empty list always gives false, so a result without messages passes every ERROR
     * check.
     */
    public boolean hasMessages(Level level) {
        for (Message message : messages) {
            if (message.getLevel() == level) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "DroolsActionResult{messages=" + messages + '}';
    }

    /**
     * Plain mutable holder filled through its setters. Fields left unset stay null or 0, and
     * toString prints them that way.
     */
    public static class Message {
        private Level level;
        private String text;
        private int line;
        private int column;
        private long id;
        private String path;

        public Level getLevel() {
            return level;
        }

        public void setLevel(Level level) {
            this.level = level;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            // Renders, for example, ERROR [score.drl:11,5] unexpected token. The id is left out of
            // this text.
            return level + " [" + path + ":" + line + "," + column + "] " + text;
        }
    }
}
