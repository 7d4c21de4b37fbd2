/*
 * Shows a checkbox form field that, if checked at submit time, records the device's current
 * location as "first,second" coordinates. A non-empty stored value checks the box on inflate, and
 * flattened forms disable it. The location is read in storeValue, not when the box is ticked.
 * validate never reports an error.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.beldaro.alc.app.LocationUtil;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class F0CmpnntGeolocationViewManager extends AbsF0ComponentViewManager
{

    // widgets
    private CheckBox checkBox;

    public F0CmpnntGeolocationViewManager(final Context context, final ViewGroup viewGroup, final F0ComponentDTO component)
    {
        super(context, viewGroup, component);
        assert component.getType().equals(F0ComponentDtoConstants.Type.GEOLOCATION);
    }

    @Override
    public void inflate()
    {
        // create check box.
        this.checkBox = new CheckBox(this.context);

        this.checkBox.setText(this.component.getLabel());
        this.checkBox.setTextColor(this.context.getResources().getColor(R.color.black));
        this.checkBox.setEnabled(this.flatten ? false : true);

        // StringUtils.isNotEmpty treats both null and "" as no stored value.
        if ((this.cmpnntValueMap != null) && (StringUtils.isNotEmpty(this.cmpnntValueMap.getValue())))
        {
            this.checkBox.setChecked(true);
        }

        // add widget into linear layout.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final LinearLayout layout = new LinearLayout(this.context);

        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(this.checkBox);

        this.viewGroup.addView(layout);
    }

    @Override
    public void storeValue(final F0FormSubmitData formSubmitData)
    {
        // determine if we need to store location.
        if (this.checkBox.isChecked())
        {
            final F0ComponentValueMapDTO dto = new F0ComponentValueMapDTO();

            dto.setComponentId(this.component.getId());
            dto.setValue(this.getValue());
            formSubmitData.getFormValues().add(dto);
        }
    }

    /**
     * Joins the first two entries of getLatLng with a comma: 51.5 and -0.12 give "51.5,-0.12". If
     * the location service is unavailable or the list is empty, the result is "", and storeValue
     * still stores it.
     */
    private String getValue()
    {
        final StringBuilder sb = new StringBuilder("");

        if (LocationUtil.isServiceAvailable(this.context))
        {
            final List<Double> location = LocationUtil.getLatLng(this.context);

            if (location.size() > 0)
            {
                sb.append(location.get(0));
                sb.append(",");
                sb.append(location.get(1));
            }
        }

        return sb.toString();
    }

    @Override
    protected String validate()
    {
        return null;
    }

}
