package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.startupPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * The popups an app user may see at startup, in display order.
 */
public class StartupPopup {

    List<StartupPopupItem> dataList = new ArrayList<>();

    public StartupPopup() {
    }

    /**
     * Never null: an absent list reads as empty.
     */
    public List<StartupPopupItem> getDataList() {
        // The field can be null after construction. The new list is stored, so later calls return
        // it and edits to it persist.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }
}
