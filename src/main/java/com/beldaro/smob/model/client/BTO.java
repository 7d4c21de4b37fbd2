/*
 * Generic serializable wrapper that carries one bean together with a hasChildren flag, tagged for
 * GXT bean models.
 */
package com.beldaro.smob.model.client;

import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BTO<X> implements Serializable, BeanModelTag {

    private static final long serialVersionUID = -499868294992069783L;
    private X bean;

    /**
     * whether this node has children
     */
    private boolean hasChildren;

    public BTO() {

    }

    public BTO(X bean) {
        this.bean = bean;
    }

    public X getBean() {
        return bean;
    }

    public void setBean(X bean) {
        this.bean = bean;
    }

    /**
     * Wraps each element in list order and keeps the same references. Every wrapper has
     * hasChildren false, a null element gives a wrapper with a null bean, and a null list throws
     * NullPointerException.
     */
    public static <T> List<BTO<T>> toList(List<T> list) {
        List<BTO<T>> result = new ArrayList<BTO<T>>();
        for (T t : list) {
            BTO<T> bto = new BTO<T>();
            bto.setBean(t);
            result.add(bto);
        }

        return result;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

}
