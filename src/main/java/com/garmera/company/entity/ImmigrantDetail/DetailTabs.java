/*
 * Bundles one detail view: SuccessCase, ApplyProcess and ProductFee lists, two ApplyCondition
 * texts, and counters held as Strings. Any member stays null until assigned.
 */
package com.garmera.company.entity.ImmigrantDetail;

import java.io.Serializable;
import java.util.List;

public class DetailTabs implements Serializable {
    public List<SuccessCase> successCaseList;
    public List<ApplyProcess> applyProcessList;
    public ApplyCondition introduce;
    public ApplyCondition advantage;
    public List<ProductFee> productFeeList;
    public String collectStatus;
    public String browseNum;
    public String collectNum;
    public String praiseNum;
    /**
     * The foo/order/limit/sort/page group recurs in SuccessCase, FjVisaCrowd, Material and
     * FjVisaMaterialDetail.
     */
    public String foo;
    public String order;
    public String limit;
    public String sort;
    public String page;
}
