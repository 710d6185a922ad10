/*
 * Carries a list of HomeTemplete6 entries. The constructor appears above the field it assigns,
 * which Java allows, and the same list reference is stored and returned unchanged.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;
import com.cyralor.ppw.bean.local.HomeTemplete6;

import java.util.List;

/**
 * @类名: HomeTemplateListEvent
 */

public class HomeTemplateListEvent extends BaseTagged {

    public  HomeTemplateListEvent(List<HomeTemplete6> templates){
        this.templates = templates;
    }

    private List<HomeTemplete6> templates;

    public List<HomeTemplete6> getTemplates() {
        return templates;
    }

    public void setTemplates(List<HomeTemplete6> templates) {
        this.templates = templates;
    }
}
