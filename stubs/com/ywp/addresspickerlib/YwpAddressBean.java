/*
 * Stand-in for AddressPickerLib's YwpAddressBean (library not served): the Gson bean of the
 * address data file; the project reads its district list, each entry with code "i" and name "n".
 */
package com.ywp.addresspickerlib;

import java.util.List;

public class YwpAddressBean {
    private List<AddressItemBean> district;

    public List<AddressItemBean> getDistrict() {
        return district;
    }

    public static class AddressItemBean {
        private String i;
        private String n;

        public String getI() {
            return i;
        }

        public String getN() {
            return n;
        }
    }
}
