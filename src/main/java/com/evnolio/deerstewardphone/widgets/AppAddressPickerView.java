package com.evnolio.deerstewardphone.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.raldadex.commonui.widgets.popup.AddressPickerView;

import java.util.List;

/**
 * The common province / city / district picker, answering with the codes the app's forms store:
 * the address as "province city district" (space separated) and the three codes of address.json
 * ("86" + the 6-digit area code, e.g. "86330106"). Codes are looked up by name below the chosen
 * parent; a part that is not found gives an empty code.
 */
public class AppAddressPickerView extends AddressPickerView {

    public AppAddressPickerView(Context context) {
        super(context);
    }

    public AppAddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAddressPickerSure(final OnAddressPickerSureListener listener) {
        super.setOnAddressPickerSure(listener == null ? null : new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String p, String c, String a, String address) {
                AddressData codes = loadAddressData(getContext());
                String provinceCode = codeOf(codes == null ? null : codes.province, p, null);
                String cityCode = codeOf(codes == null ? null : codes.city, c, provinceCode);
                String districtCode = codeOf(codes == null ? null : codes.district, a, cityCode);
                listener.onSureClick(join(p, c, a), provinceCode, cityCode, districtCode);
            }
        });
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * @param parentCode only entries inside this place count; null accepts any (provinces)
     */
    private static String codeOf(List<AddressItem> items, String name, String parentCode) {
        if (items == null || name == null || name.isEmpty()) {
            return "";
        }
        for (AddressItem item : items) {
            if (name.equals(item.n) && (parentCode == null || parentCode.equals(item.p))) {
                return item.i == null ? "" : item.i;
            }
        }
        return "";
    }

    public interface OnAddressPickerSureListener {
        /**
         * @param address      e.g. "浙江省 杭州市 西湖区"
         * @param provinceCode code of the province in address.json
         * @param cityCode     code of the city
         * @param districtCode code of the district, e.g. "86330106"
         */
        void onSureClick(String address, String provinceCode, String cityCode, String districtCode);
    }
}
