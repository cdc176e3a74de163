/*
 * Shows complaint reasons as a checkbox list with one extra free-text row at the end, and collects
 * the user's answers. Each checkbox writes its state straight into its MasterComplainDto, in the
 * list the caller passed in. The last row's EditText is remembered in a field when that row is
 * bound, and getSelectString reads both sources to build the result.
 */
package com.bellelor.zhuawawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bellelor.zhuawawa.R;
import com.bellelor.common.dto.MasterComplainDto;

import java.util.ArrayList;
import java.util.List;

public class ComplainCommitAdapter extends BaseAdapter {

    private List<MasterComplainDto> entity;
    private Context context;
    /**
     * The text box of the last row, set only when getView binds that row and null until then.
     */
    EditText editText;

    public ComplainCommitAdapter(List<MasterComplainDto> entity, Context context) {
        this.entity = entity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // There is one more row than there are reasons: positions 0 to size-1 are checkboxes and
        // position size is the free-text row, so 3 reasons give 4 rows.
        return entity.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return entity.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_checkbox,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The row at position entity.size() hides the checkbox and shows the label, text box and
        // second line, and its EditText is kept for getSelectString.
        if(position==entity.size()){
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.line1.setVisibility(View.INVISIBLE);
            holder.textView.setVisibility(View.VISIBLE);
            holder.editText.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
            editText = holder.editText;
        }else{
            // A recycled view of the last row gets the checkbox back, and each row's check follows
            // its data, not the recycled view.
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.GONE);
            holder.editText.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
            final MasterComplainDto dto = entity.get(position);
            holder.checkBox.setText(dto.getInfo());
            // Removing the listener before setChecked stops the check applied here from firing the
            // listener left by the row this view last showed, which would write into that other
            // dto.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(dto.isSelected());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    dto.setSelected(isChecked);
                }
            });
        }
        return convertView;
    }

    /**
     * Gathers checked reasons followed by any typed text; before the text-box row is bound there is
     * no typed text.
     */
    public List<String> getSelectString(){
        List<String> strings = new ArrayList<>();
        for(MasterComplainDto dto:entity){
            if(dto.isSelected()){
                strings.add(dto.getInfo());
            }
        }
        if(editText!=null&&!editText.getText().toString().equals("")){
            strings.add(editText.getText().toString());
        }

        return strings;
    }

    /**
     * Caches the row's views so recycled rows skip findViewById; the same holder serves both the
     * checkbox rows and the text row.
     */
    public class ViewHolder{

        private CheckBox checkBox;
        private TextView textView;
        private EditText editText;
        private View line1;
        private View line2;

        public ViewHolder(View convertView) {
            checkBox = convertView.findViewById(R.id.cb);
            textView = convertView.findViewById(R.id.tv);
            editText = convertView.findViewById(R.id.et);
            line1 = convertView.findViewById(R.id.line1);
            line2 = convertView.findViewById(R.id.line2);
        }
    }
}
