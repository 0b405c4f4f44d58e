/*
 * Pairs a boolean switch with an Info record of version details held in public String fields;
 * isCompel is also text, not a boolean.
 */
package com.garmera.company.entity;

public class UpdateVersionEntity {

    private boolean isReplace;
    private Info info;

    /**
     * Because the getter is named isReplace, bean tools map it and setReplace to a property called
     * replace.
     */
    public boolean isReplace() {
        return isReplace;
    }

    public void setReplace(boolean replace) {
        isReplace = replace;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public class Info {
        public String id;
        public String appCode;
        public String url;
        public String systemVersion;
        public String systemType;
        public String isCompel;
        public String createTime;
        public String createUser;
        public String illustrate;
    }
}
