/*
 * Reacts when the province wheel settles. On a new province it reloads the city wheel with that
 * province's cities and the district wheel with the districts for the city code at index 1, and
 * puts both wheels at position 1. It then records provinceIndex and posts message 1 to the
 * picker's handler.
 */
package com.example.rentcar.cityselect;

import android.os.Message;

class ProvinceListener implements ScrollerNumberPicker.SelectionListener {
    final CityPicker picker;
    ProvinceListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int id, String text) {
        Message message;
        System.out.println("id-->"+id+"text----->"+text);
        if (text == null || text.equals("")) {
            return;
        }
        // Reloading happens only for a changed index with text on both other wheels; an empty city
        // or district wheel makes the method return without recording the new provinceIndex.
        if (picker.provinceIndex != id) {
            System.out.println("endselect");
            String city_text = picker.cityPicker.getSelectedText();
            if (city_text==null || city_text.equals("")) {
                return;
            }

            String district_text = picker.districtPicker.getSelectedText();
            if (district_text==null || district_text.equals("")) {
                return;
            }

            //更新城市library

            picker.cityPicker.setData(picker.cityCodeUtil.getCities(picker.cityData,picker.cityCodeUtil.getProvinceCodes().get(id)));
            //设置位置
            picker.cityPicker.setDefault(1);
            // Index 1 here matches the setDefault(1) just applied to the city wheel.
            picker.districtPicker.setData(picker.cityCodeUtil.getDistricts(picker.districtData,picker.cityCodeUtil.getCityCodes().get(1)));
            picker.districtPicker.setDefault(1);

            int lastIndex  = picker.provincePicker.getListSize();
            if (id > lastIndex) {
                picker.provincePicker.setDefault(lastIndex-1);
            }
        }
        picker.provinceIndex = id;
        message = new Message();
        message.what = 1;
        picker.handler.sendMessage(message);
    }

    @Override
    public void onItemScrolling(int id, String text) {

    }
}
