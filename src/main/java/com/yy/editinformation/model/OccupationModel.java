/*
 * Holds one occupation name and hands that same name to the picker library as the text shown for
 * its entry.
 */
package com.yy.editinformation.model;

import com.bigkoo.pickerview.model.IPickerViewData;

public class OccupationModel implements IPickerViewData {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
