/*
 * Pairs one Material with an ArrayList of MaterialDetail rows; either field may be null.
 */
package com.garmera.company.entity.VisaDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class MaterialWithDetails implements Serializable{
    public Material material;
    public ArrayList<MaterialDetail> materialDetailList;
}
