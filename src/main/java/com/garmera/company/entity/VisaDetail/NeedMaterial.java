/*
 * Pairs one FjVisaCrowd with an ArrayList of MaterialWithDetails, the top of the crowd, material
 * and detail nesting.
 */
package com.garmera.company.entity.VisaDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class NeedMaterial implements Serializable{
    public FjVisaCrowd fjVisaCrowd;
    public ArrayList<MaterialWithDetails> materialWithDetailsList;
}
