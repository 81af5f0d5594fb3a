/*
 * Reacts when the district wheel settles. On a new index it stores the matching district code from
 * cityCodeUtil into picker.selectedCode, then records districtIndex and posts message 1 to the
 * picker's handler.
 */
package com.example.rentcar.cityselect;

import android.os.Message;

class DistrictListener implements ScrollerNumberPicker.SelectionListener {
    final CityPicker picker;
    DistrictListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int id, String text) {
        Message message;

        if (text == null || text.equals("")) {
            return;
        }

        // The code is refreshed only when the index differs from the last one and the city and
        // province wheels both show text; otherwise the method returns before districtIndex is
        // recorded.
        if (picker.districtIndex != id) {
            String city_text = picker.cityPicker.getSelectedText();
            if (city_text==null || city_text.equals("")) {
                return;
            }

            String province_text = picker.provincePicker.getSelectedText();
            if (province_text==null || province_text.equals("")) {
                return;
            }

            //更新区县
            picker.selectedCode = picker.cityCodeUtil.getDistrictCodes().get(id);
            int lastIndex  = picker.districtPicker.getListSize();
            if (id > lastIndex) {
                picker.districtPicker.setDefault(lastIndex-1);
            }
        }
        picker.districtIndex = id;
        message = new Message();
        message.what = 1;
        picker.handler.sendMessage(message);
    }

    @Override
    public void onItemScrolling(int id, String text) {

    }
}
