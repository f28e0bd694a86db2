/*
 * Builds column data for the multi-column picker popup, where each PickerListPopu.DataBean holds
 * one column's strings, a title, and the preselected index and string. Numeric columns are filled
 * by counting from min to max as decimal strings. Fixed columns such as separators or units come
 * straight from a string array. The preset builders at the end chain these helpers and append
 * results in on-screen order, so a bean's position in the returned list is its column position.
 * Index and string are set together so each bean starts consistent.
 */
package com.raldadex.commonui.widgets.popup;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.raldadex.commonui.bean.IdNameBean;
import com.raldadex.rxhttp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickerListData {
    /**
     * Makes one titled column of min..max inclusive; an index outside 0..|max-min| falls back to
     * 0, e.g. min 8000, max 9000, index 1200 gives index 0 and "8000".
     */
    public static PickerListPopu.DataBean getListDataBean(String title, int min, int max, int selectIndex){
        PickerListPopu.DataBean bean = new PickerListPopu.DataBean();
        bean.setTitle(StringUtils.isEmpty(title)?"":title);

        List<String> list = new ArrayList<>();
        int cha = Math.abs(max-min);
        for(int i=min;i<=max;i++){
            list.add(i+"");
        }

        if(selectIndex<0||selectIndex>cha)selectIndex=0;
        bean.setList(list);
        bean.setSelectIndex(selectIndex);
        bean.setSelectStr(list.get(selectIndex));
        return bean;
    }

    /**
     * Untitled columns, one per array, each preselecting its middle entry.
     */
    public static List<PickerListPopu.DataBean> getPickerList(String[]...args){
        return getPickerList(null,false,args);
    }


    public static List<PickerListPopu.DataBean> getPickerList(String[] titles,boolean hasTitles, String[]...args){
        List<PickerListPopu.DataBean> list = new ArrayList<>();
        if(args!=null){
            int j=0;
            for (String[] s:args
            ) {
                // Middle position by integer division: 5 entries give 2, and 4 entries also give
                // 2.
                int cha = Math.round(s.length/2);
                PickerListPopu.DataBean bean = new PickerListPopu.DataBean();
                bean.setTitle(titles!=null&&titles.length>j?titles[j]:"");
                // Only this second assignment takes effect: titles[j] when hasTitles is true,
                // otherwise an empty title.
                bean.setTitle(hasTitles?titles[j]:"");
                // Arrays.asList gives a fixed-size view over s, so the column shares the caller's
                // array rather than copying it.
                bean.setList(Arrays.asList(s));
                bean.setSelectIndex(cha);
                bean.setSelectStr(s[cha]);
                list.add(bean);
                j++;
            }
        }

        return list;
    }

    /**
     * Same as the five-argument form with the first entry of args preselected.
     */
    public static List<PickerListPopu.DataBean> getPickerList( int min, int max, int index, String[] args){
        return getPickerList( min,  max,  index,  args,  0);
    }

    /**
     * Returns two untitled columns: the numbers min..max with position index selected, then the
     * strings of args with otherIndex selected; the presets below pass one-element arrays, so that
     * second column holds a single separator or unit.
     */
    public static List<PickerListPopu.DataBean> getPickerList( int min, int max, int index, String[]args,  int otherIndex){
        // Returns null instead of a list when index falls outside the positions of min..max, or
        // otherIndex falls outside args.
        if(index<0||index>max-min||otherIndex<0||otherIndex> args.length-1)return null;
        List<PickerListPopu.DataBean> list = new ArrayList<>();
        PickerListPopu.DataBean bean = new PickerListPopu.DataBean();
        bean.setTitle("");
        List<String> listData = new ArrayList<>();
        for(int i=min;i<=max;i++){
            listData.add(i+"");
        }
        bean.setList(listData);
        bean.setSelectIndex(index);
        // index is a position, not a value: with min 20, index 40 selects "60".
        bean.setSelectStr(listData.get(index));
        list.add(bean);

        PickerListPopu.DataBean bean2 = new PickerListPopu.DataBean();
        bean2.setTitle("");
        bean2.setList(Arrays.asList(args));
        bean2.setSelectIndex(otherIndex);
        bean2.setSelectStr(args[otherIndex]);
        list.add(bean2);

        return list;
    }

    /**
     * Passing -1 makes the three-argument form preselect the middle name.
     */
    public static List<PickerListPopu.DataBean> getIdTitieBeanData(String title, String json){
        return getIdTitieBeanData( title,  json,-1);
    }

    /**
     * Parses json as a list of IdNameBean and returns one titled column of their names; empty
     * json, a null or empty parse result, or any exception, including an index beyond the names,
     * yields null.
     */
    public static List<PickerListPopu.DataBean> getIdTitieBeanData(String title, String json,int index){
        if(!StringUtils.isEmpty(json)){
            try {
                List<IdNameBean> list = GsonUtil.gson().fromJson(json,new TypeToken<List<IdNameBean>>(){}.getType());

                if(list!=null&&list.size()>0){
                     List<PickerListPopu.DataBean> listData = new ArrayList<>();

                     if(index==-1){
                         // Middle default: 5 names give index 2.
                         index =  Math.round(list.size()/2);
                     }
                     List<String> myList = new ArrayList<>();
                     for(int i=0;i<list.size();i++) {
                        myList.add(list.get(i).getName());
                    }
                    PickerListPopu.DataBean bean = new PickerListPopu.DataBean();
                    bean.setTitle(title);
                    bean.setList(myList);
                    bean.setSelectIndex(index);
                    bean.setSelectStr(myList.get(index));
                    listData.add(bean);

                    return listData;
                }
            }catch (Exception e){
                return null;
            }
        }
        return null;
    }

    /**
     * Nine columns: four pairs of a 0..255 number column and a one-entry separator column, then a
     * titled 8000..9000 column starting at "8000"; with min 0 a position equals its value, so the
     * number columns start at 10, 2, 140 and 150.
     */
    public static List<PickerListPopu.DataBean> getUrlPickerList(){
        List<PickerListPopu.DataBean> list = new ArrayList<>();
        list.addAll(getPickerList(0,255,10,new String[]{"."}));
        list.addAll(getPickerList(0,255,2,new String[]{"."}));
        list.addAll(getPickerList(0,255,140,new String[]{"."}));
        list.addAll(getPickerList(0,255,150,new String[]{":"}));
        list.add(getListDataBean("端口",8000,9000,0));
        return list;
    }

    /**
     * Two titled 0..270 columns; an index outside 0..270 resets that column to "0".
     */
    public static List<PickerListPopu.DataBean> getBloodPresurePickerList(int shouSuoIndex,int shuZhangIndex){
        List<PickerListPopu.DataBean> list = new ArrayList<>();
        list.add(getListDataBean("收缩压",0,270,shouSuoIndex));
        list.add(getListDataBean("舒张压",0,270,shuZhangIndex));
        return list;
    }

    public static List<PickerListPopu.DataBean> getHeightratePickerList(){
        // Two columns: 20..150 starting at position 40, which is the value "60", and a unit
        // column.
        return getPickerList(20,150,40,new String[]{"次/分钟"});
    }

    public static List<PickerListPopu.DataBean> getHeightPickerList(){
        List<PickerListPopu.DataBean> list = new ArrayList<>();
        // Three columns: whole part 0..200 at "160", a 0..9 digit column at "0", then a unit
        // column; the weight and waist builders repeat this layout starting at "55" and "85".
        list.add(getListDataBean("",0,200,160));
        list.addAll(getPickerList(0,9,0,new String[]{"CM"}));
        return list;
    }

    public static List<PickerListPopu.DataBean> getWeightPickerList(){
        List<PickerListPopu.DataBean> list = new ArrayList<>();
        list.add(getListDataBean("",0,200,55));
        list.addAll(getPickerList(0,9,0,new String[]{"KG"}));
        return list;
    }

    public static List<PickerListPopu.DataBean> getWaistPickerList(){
        List<PickerListPopu.DataBean> list = new ArrayList<>();
        list.add(getListDataBean("",0,200,85));
        list.addAll(getPickerList(0,9,0,new String[]{"CM"}));
        return list;
    }

    public static List<PickerListPopu.DataBean> getTemperaturePickerList(){
        List<PickerListPopu.DataBean> list = new ArrayList<>();
        // Four columns: 1..49 at position 35, the value "36", a "." column, a 0..9 digit at "0",
        // and the unit.
        list.addAll(getPickerList(1,49,35,new String[]{"."}));
        list.addAll(getPickerList(0,9,0,new String[]{"℃"}));
        return list;
    }

    public static List<PickerListPopu.DataBean> getSugarPickerList(){
        List<PickerListPopu.DataBean> list = new ArrayList<>();
        // Same four-column layout, with the whole part 0..20 starting at position 5, the value
        // "5".
        list.addAll(getPickerList(0,20,5,new String[]{"."}));
        list.addAll(getPickerList(0,9,0,new String[]{"mmol/L"}));
        return list;
    }

}
