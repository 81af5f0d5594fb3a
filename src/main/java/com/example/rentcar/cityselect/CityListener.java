/*
 * Reacts when the city wheel of a CityPicker settles. It reloads the district wheel for the chosen
 * city, records the new city index on the picker and posts message 1 to the picker's handler. It
 * reads and writes the picker's shared fields directly, so it must be built with the same
 * CityPicker whose wheels it watches.
 */
package com.example.rentcar.cityselect;

import android.os.Message;

class CityListener implements ScrollerNumberPicker.SelectionListener {
    final CityPicker picker;
    CityListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int id, String text) {
        Message message;

        // Blank selections are ignored and leave cityIndex unchanged.
        if (text == null || text.equals("")) {
            return;
        }

        // Districts are reloaded only for a changed index, and only when both other wheels show
        // text; an empty wheel makes the method return before cityIndex is recorded.
        if (picker.cityIndex != id) {
            String district_text = picker.districtPicker.getSelectedText();
            if (district_text==null || district_text.equals("")) {
                return;
            }

            String province_text = picker.provincePicker.getSelectedText();
            if (province_text==null || province_text.equals("")) {
                return;
            }
            //更新区县library
            picker.districtPicker.setData(picker.cityCodeUtil.getDistricts(picker.districtData,picker.cityCodeUtil.getCityCodes().get(id)));
            //设置位置
            picker.districtPicker.setDefault(1);
            int lastIndex  = picker.cityPicker.getListSize();
            if (id > lastIndex) {
                picker.cityPicker.setDefault(lastIndex-1);
            }
        }
        picker.cityIndex = id;
        message = new Message();
        message.what = 1;
        picker.handler.sendMessage(message);
    }

    @Override
    public void onItemScrolling(int id, String text) {

    }
}
