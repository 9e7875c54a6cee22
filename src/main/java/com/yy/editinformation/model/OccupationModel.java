package com.yy.editinformation.model;

import d.g.b.a_2;

public class OccupationModel implements a_2 {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker label is the raw name, null included.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
