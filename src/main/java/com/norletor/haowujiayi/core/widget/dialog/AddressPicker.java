/*
 * Lets the user pick a province, city and district in a full-width dialog anchored at the bottom,
 * then hands the choice to an AddressPickListener. showAddressDialog stores the listener and shows
 * a CommonDialog with this object as its DialogCallback. onBindView then builds three tabs over a
 * single RecyclerView whose AreaAdapter is refilled for each level. Tapping a row records it for
 * the level in currentTab, renames that tab and selects the next one, and onTabSelected reloads
 * the list from AreaDbHelper using the chosen parent's id. The three selections and specialRegion
 * are shared by these handlers; picking a province clears city and district, and picking a city
 * clears the district.
 */
package com.norletor.haowujiayi.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.norletor.haowujiayi.core.R;
import com.norletor.haowujiayi.core.database.Address;
import com.norletor.haowujiayi.core.database.AreaDbHelper;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.ViewHolder;

/**
 * 地区选择器
 */
public class AddressPicker extends DialogCallback implements TabLayout.OnTabSelectedListener {
    //当前选中界面
    private int currentTab=0;
    /**
     * Set only by row taps in AreaAdapter; a lower level is set only while the level above it is
     * non-null.
     */
    private Address selectedProvince;
    private Address selectedCity;
    private Address selectedDistrict;

    /**
     * True when the chosen province's name contains one of the three region names checked in the
     * province branch; the select button then needs only a province.
     */
    private boolean specialRegion=false;

    public interface AddressPickListener{
         /**
          * The dialog is passed along so the listener decides when to close it; city and district
          * are null when specialRegion is true.
          */
         void onAddressPicked(Dialog dialog,boolean specialRegion,Address province,Address city,Address district);
    }



    private TabLayout tabLayout;
    private RecyclerView areaRecyclerView;

    private AddressPickListener callback;
    private Context context;
    private AreaDbHelper dataRepository;

    public AddressPicker(Context context) {
        this.context=context;
        // The database helper is created once per picker and serves every list load.
        this.dataRepository=new AreaDbHelper(context);
    }

    public void showAddressDialog(AddressPickListener callback){
        this.callback=callback;
        // Built with header and bottom bar hidden, full width, no corners and bottom gravity, so
        // dialog_address supplies all visible controls.
        new CommonDialog.DialogBuilder(context)
                .setTitleVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowHeader(false)
                .setLayoutRes(R.layout.dialog_address)
                .setCallback(this)
                .setCornerRadius(0)
                .setWidthPercent(100)
                .setGravity(Gravity.BOTTOM)
                .create()
                .show();
    }

    /**
     * Called once by CommonDialog.populate on the dialog's first show, which is when the tabs,
     * list and adapter come into being.
     */
    @Override
    public void onBindView(final CommonDialog dialog, ViewHolder holder) {
        tabLayout =  holder.findView(R.id.tl_title);
        tabLayout.addTab(tabLayout.newTab().setText("省份"));
        tabLayout.addTab(tabLayout.newTab().setText("城市"));
        tabLayout.addTab(tabLayout.newTab().setText("区域"));
        // Adding the first tab selects it automatically, and the listener is attached only after
        // that, so no onTabSelected fires yet; that is why the province list is loaded explicitly
        // below.
        tabLayout.addOnTabSelectedListener(this);
        areaRecyclerView =  holder.findView(R.id.rv_area);
        areaRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        areaAdapter = new AreaAdapter(areaRecyclerView);
        areaRecyclerView.setAdapter(areaAdapter);
        areaAdapter.setData(dataRepository.getAreasByLevel(0));
        // The button does not close the dialog; an incomplete choice is silently ignored.
        holder.setOnClickListener(R.id.tv_select, v -> {
            if(specialRegion){
                if(selectedProvince==null)return;
                callback.onAddressPicked(dialog,specialRegion,selectedProvince,null,null);
            }else{
                if(selectedProvince==null||selectedCity==null||selectedDistrict==null)return;
                callback.onAddressPicked(dialog,specialRegion,selectedProvince,selectedCity,selectedDistrict);
            }
        });

    }

    /**
     * Assigned in onBindView; onTabSelected relies on it, which works because tab events only
     * arrive after binding.
     */
    private AreaAdapter areaAdapter;

    /**
     * Inner class, so its row clicks read and write the picker's selection fields directly.
     */
    private class AreaAdapter extends LayoutResAdapter<Address> {

        public AreaAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.area_item);
        }

        @Override
        protected void convert(ItemHolder holder, int position, final Address address) {
            Logger.logDebug(position+"->"+address.getName());
            holder.setText(R.id.tv_area,address.getName());
            holder.setOnClickListener(view -> {
                String err;
                switch(currentTab){
                    case 0 ://province
                        selectedProvince=address;
                        tabLayout.getTabAt(currentTab).setText(address.getName());
                        //reset city and dis
                        selectedCity=null;
                        selectedDistrict=null;
                        // TabLayout first dispatches onTabUnselected for tab 0, then onTabSelected
                        // for tab 1, which loads this province's cities.
                        tabLayout.getTabAt(currentTab+1).select();
                        // Matched by substring, so any name containing one of these words counts.
                        if((address.getName().contains("香港")||
                                address.getName().contains("澳门")||
                                address.getName().contains("台湾"))){
                            specialRegion=true;
                        }else{
                            specialRegion=false;
                        }
                        break;
                    case 1 ://city
                        // Shows a toast and leaves the selections untouched.
                        if(selectedProvince==null){
                            err="请选择省份";
                            ToastUtil.show(err);
                            break;
                        }
                        //reset dis
                        selectedDistrict=null;
                        selectedCity=address;
                        tabLayout.getTabAt(currentTab).setText(address.getName());
                        // Moving to the district tab reloads the list with this city's districts.
                        tabLayout.getTabAt(currentTab+1).select();
                        break;
                    case 2:
                        if(selectedCity==null){
                            err="请选择城市";
                            ToastUtil.show(err);
                            break;
                        }
                        selectedDistrict=address;
                        // Last level: the picker stays on this tab, and the select button can now
                        // report all three.
                        tabLayout.getTabAt(currentTab).setText(address.getName());

                        break;
                }
            });
        }


    }

    /**
     * Also fires when the user taps a tab directly; returning to tab 0 restores its label and the
     * province list but keeps the current selections until a new province is tapped.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Logger.logDebug("tabselect-》"+tab.getPosition());
        // The index from tab.getPosition() becomes currentTab: 0, 1 and 2 are the province, city and
        // district levels. A level's list is reloaded only when its parent is selected; otherwise
        // the previous entries stay in the list.
        currentTab=tab.getPosition();
        switch (currentTab){
            case 0:
                tabLayout.getTabAt(currentTab).setText("省份");
                areaAdapter.setData(dataRepository.getAreasByLevel(0));
                break;
            case 1:
                tabLayout.getTabAt(currentTab).setText("城市");
                if(selectedProvince!=null){
                    areaAdapter.setData(dataRepository.getAreasByParent(selectedProvince.getId(),1));
                }
                break;
            case 2:
                tabLayout.getTabAt(currentTab).setText("区域");
                if(selectedCity!=null){
                    areaAdapter.setData(dataRepository.getAreasByParent(selectedCity.getId(),2));
                }
                break;
        }
    }

    /**
     * TabLayout calls this before onTabSelected, so during a tab switch currentTab still holds the
     * leaving tab's index and that tab gets its chosen name back.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // This relabels the tab at currentTab, not the tab.getPosition() index, using the name stored for
        // the tab.getPosition() level.
        switch (tab.getPosition()){
            case 0:
                if(selectedProvince!=null) {
                    tabLayout.getTabAt(currentTab).setText(selectedProvince.getName());
                }
                break;
            case 1:
                if(selectedCity!=null) {
                    tabLayout.getTabAt(currentTab).setText(selectedCity.getName());
                }
                break;
            case 2:
                if(selectedDistrict!=null) {
                    tabLayout.getTabAt(currentTab).setText(selectedDistrict.getName());
                }
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Logger.logDebug("re");
    }


}
