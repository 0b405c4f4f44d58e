/*
 * Links to other records through relateTypeId, sourceId, relateId and a relateIds string, and can
 * carry one FjMiniText and one FjVisaMaterialDetail. Both nested types are non-static inner
 * classes, so every instance of them belongs to an enclosing MaterialDetail.
 */
package com.garmera.company.entity.VisaDetail;

import java.io.Serializable;

public class MaterialDetail implements Serializable{
    public String id;
    public String relateTypeId;
    public String sourceId;
    public String relateId;
    public String statusCode;
    public String relateIds;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
    public FjMiniText fjMiniText;

    public FjVisaMaterialDetail fjVisaMaterialDetail;
    /**
     * Inner class: outside code creates it as detail.new FjMiniText(), and each instance keeps a
     * hidden reference to that MaterialDetail, which Java serialization writes along with it.
     */
    public class FjMiniText implements Serializable{
        public String id;
        public String content;
        public String statusCode;
        public String createUser;
        public String createTime;
        public String updateUser;
        public String updateTime;
    }

    /**
     * Same inner-class rules as FjMiniText; adds materialId and contentMiniTextId as id strings
     * plus the shared order/sort/limit/page/foo group.
     */
    public class FjVisaMaterialDetail implements Serializable{
        public String id;
        public String title;
        public String materialId;
        public String contentMiniTextId;
        public String statusCode;
        public String sortNumber;
        public String createUser;
        public String createTime;
        public String updateUser;
        public String updateTime;
        public String order;
        public String sort;
        public String limit;
        public String page;
        public String foo;
    }
}
