/*
 * Looks up a district name by code from the bundled address.json asset, which is parsed once into
 * a static field on first use. Returns an empty string when no entry matches or there is no data.
 */
package com.evnolio.base.utils;

import com.google.gson.Gson;
import com.raldadex.commonui.base.BaseApplication;
import com.ywp.addresspickerlib.YwpAddressBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @Description 用来根据邮政编码获取地址名
 */
public class ZipCodeUtil {

    private static YwpAddressBean ywpAddressBean;

    public static String getNameByZipCode(String code) {
        if (ywpAddressBean == null) {
            StringBuilder sb = new StringBuilder();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    BaseApplication.getmInstance().getContext().getAssets().open("address.json")))) {
                String line = "";
                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If reading fails, sb may be partial or empty; an empty string parses to null, so the
            // next call tries loading again.
            ywpAddressBean = new Gson().fromJson(sb.toString(), YwpAddressBean.class);
        }
        if (ywpAddressBean != null && ywpAddressBean.getDistrict() != null && ywpAddressBean.getDistrict().size() > 0) {
            // The code gets a 86 prefix before it is compared with each entry's id; for example,
            // 110101 is matched against 86110101.
            code = "86" + code;
            for (YwpAddressBean.AddressItemBean bean : ywpAddressBean.getDistrict()) {
                if (code.equals(bean.getI())) {
                    return bean.getN();
                }
            }
        }
        return "";
    }




}
