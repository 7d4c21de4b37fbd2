/*
 * Pairs a mutable text label with a value of any type V, such as one entry of a selection list;
 * neither field is checked for null.
 */
package com.tellanor.sehc.da.model.shared;

public class SelectItemDTO<V> extends Object
{
    private String label;
    
    private V value;

    public SelectItemDTO(String label, V value)
    {
        this.label = label;
        this.value = value;
    }
    
    /**
	 * @return the value
	 */
	public V getValue() {
		return value;
	}

	/**
	 * @param object the value to set
	 */
	public void setValue(V object) {
		this.value = object;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

}
