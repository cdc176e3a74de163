/*
 * Lists complaint reasons as checkboxes, plus one extra last row for free text, all built from a
 * single row layout whose parts are shown or hidden per row. Each checkbox writes its state back
 * to its MasterComplainDto. getSelectString gathers the info of the selected reasons in list
 * order, followed by the free text when it is not empty.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bellelor.common.dto.MasterComplainDto;
import com.bellelor.zhuawawa.R;

import java.util.ArrayList;
import java.util.List;

public class ComplainCommitAdapter extends BaseAdapter {
	private List<MasterComplainDto> entity;
	private Context context;
	/**
	 * Holds the edit box of the last row from the last time that row was bound. getSelectString
	 * reads the free text from it, and it stays null until that row has been shown.
	 */
	EditText editText;
	public ComplainCommitAdapter(List<MasterComplainDto> entity, Context context) {
		super();
		this.entity = entity;
		this.context = context;
	}
	@Override
	public int getCount() {
		// One more than the number of reasons, for the free-text row at position entity.size();
		// e.g. 3 reasons give 4 rows, with the text row at 3.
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_checkbox, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(position==entity.size()){
			holder.checkBox.setVisibility(View.INVISIBLE);
			holder.line1.setVisibility(View.INVISIBLE);
			holder.textView.setVisibility(View.VISIBLE);
			holder.editText.setVisibility(View.VISIBLE);
			holder.line2.setVisibility(View.VISIBLE);
			editText=holder.editText;
		}else{
			// A recycled view of the last row gets the checkbox back, and each row's check
			// follows its data, not the recycled view.
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.line1.setVisibility(View.VISIBLE);
			holder.textView.setVisibility(View.GONE);
			holder.editText.setVisibility(View.GONE);
			holder.line2.setVisibility(View.GONE);
			final MasterComplainDto dto = entity.get(position);
			holder.checkBox.setText(dto.getInfo());
			// The old listener is removed before setChecked, so restoring the state on a recycled
			// view does not write into the previous row's dto.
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
	//3.遍历集合，取出里面的对象，判断选中的对象有哪些
	public List<String> getSelectString(){
		List<String>result=new ArrayList<String>();
		for(MasterComplainDto dto:entity){
			if(dto.isSelected()){
				result.add(dto.getInfo());
			}
		}
		// An empty text box, or one never shown, adds nothing.
		if(editText!=null&&!editText.getText().toString().equals("")){
			result.add(editText.getText().toString());
		}
		return result;
	}

	public class ViewHolder {
		private CheckBox checkBox;
		private TextView textView;
		private EditText editText;
		private View line1,line2;

		public ViewHolder(View view) {
			checkBox = view.findViewById(R.id.cb);
			textView=view.findViewById(R.id.tv);
			editText=view.findViewById(R.id.et);
			line1=view.findViewById(R.id.line1);
			line2=view.findViewById(R.id.line2);

		}
	}


}
