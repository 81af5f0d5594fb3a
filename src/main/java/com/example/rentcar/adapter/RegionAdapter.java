/*
 * Lists the districts of one area, chosen by a type code string given at construction. Each of "1"
 * through "9" selects one of the nine fixed name arrays. getCount and getView use the same chain
 * of comparisons, so the row count and the labels always come from the same array. Any other code
 * gives zero rows, and views are recycled through RegionViewHolder tags.
 */
package com.example.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rentcar.R;

public class RegionAdapter extends BaseAdapter{
	private Context context = null; 
	/**
	 * The default "1" is replaced by the constructor argument; a null type makes both getCount and
	 * getView throw on equals.
	 */
	private String selectedType="1";

	private LayoutInflater inflater;  
	private ListView listView;
	/**
	 * Each array is indexed by row position, so the order here is the order shown in the list.
	 */
	private String[] guiyangDistricts={"南明区","云岩区","花溪区","乌当区","白云区","观山湖区","开阳县","息烽县","修文县","清镇市"};
	private String[] liupanshuiDistricts={"钟山区","盘县","六枝特区","水城县"};
	private String[] zunyiDistricts={"红花岗区","汇川区","赤水市","仁怀市","遵义县","桐梓县","绥阳县","正安县","凤冈县","湄潭县","余庆县","习水县","道真县","务川县"};
	private String[] anshunDistricts={"西秀区","平坝县","普定县","关岭县","镇宁县","紫云县"};
	private String[] tongrenDistricts={"碧江区","江口县","石阡县","思南县","德江县","玉屏县","印江县","沿河县","松桃县","万山特区"};
	private String[] qianxinanDistricts={"兴义市","兴仁县","普安县","晴隆县","贞丰县","望谟县","册亨县","安龙县"};
	private String[] bijieDistricts={"七星关区","大方县","黔西县","金沙县","织金县","纳雍县","赫章县","威宁县"};
	private String[] qiandongnanDistricts={"凯里市","黄平县","施秉县","三穗县","镇远县","岑巩县","天柱县","锦屏县","剑河县","台江县","黎平县","榕江县","从江县","雷山县","麻江县","丹寨县"};
	private String[] qiannanDistricts={"都匀市","福泉市","荔波县","贵定县","瓮安县","独山县","平塘县","罗甸县","长顺县","龙里县","惠水县","三都县"};

	 
	
	/**
	 * The type is stored once here and not changed afterwards by this class.
	 */
	public RegionAdapter(Context context,String type){
	    this.context = context;     
	    this.selectedType = type;
	    inflater = LayoutInflater.from(this.context); 
	} 
	 

	@Override
	public int getCount() {
		// Type "2" selects liupanshuiDistricts and gives 4 rows; "0" or "10" matches no branch and
		// leaves size at 0.
		int size =0;
		if(selectedType.equals("1")){
			size=guiyangDistricts.length;
		}else if(selectedType.equals("2")){
			size=liupanshuiDistricts.length;
		}else if(selectedType.equals("3")){
			size=zunyiDistricts.length;
		}else if(selectedType.equals("4")){
			size=anshunDistricts.length;
		}else if(selectedType.equals("5")){
			size=tongrenDistricts.length;
		}else if(selectedType.equals("6")){
			size=qianxinanDistricts.length;
		}else if(selectedType.equals("7")){
			size=bijieDistricts.length;
		}else if(selectedType.equals("8")){
			size=qiandongnanDistricts.length;
		}else if(selectedType.equals("9")){
			size=qiannanDistricts.length;
		}
		
		return size;
	}

	@Override
	public Object getItem(int index) {
		 
		// Returns 0 for every index; the district name is available only as the row's label text.
		return 0;
	}

	@Override
	public long getItemId(int index) {
		 
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegionViewHolder holder=null;
		if(convertView == null ){
			convertView = inflater.inflate(R.layout.listview_pop_item_2,null);
			holder=new RegionViewHolder();
			holder.label = (TextView)convertView.findViewById(R.id.text_pop);
			convertView.setTag(holder);
		}
		else {
			holder = (RegionViewHolder)convertView.getTag(); 
		}  
		// With type "3" and position 13, the row shows the last of zunyiDistricts' 14 names;
		// positions come from getCount on the same array, so the index stays in range.
		if(selectedType.equals("1")){
			holder.label.setText(guiyangDistricts[position]);
		}else if(selectedType.equals("2")){
			holder.label.setText(liupanshuiDistricts[position]);
		}else if(selectedType.equals("3")){
			holder.label.setText(zunyiDistricts[position]);
		}else if(selectedType.equals("4")){
			holder.label.setText(anshunDistricts[position]);
		}else if(selectedType.equals("5")){
			holder.label.setText(tongrenDistricts[position]);
		}else if(selectedType.equals("6")){
			holder.label.setText(qianxinanDistricts[position]);
		}else if(selectedType.equals("7")){
			holder.label.setText(bijieDistricts[position]);
		}else if(selectedType.equals("8")){
			holder.label.setText(qiandongnanDistricts[position]);
		}else if(selectedType.equals("9")){
			holder.label.setText(qiannanDistricts[position]);
		}
		return convertView;  
	}
	
	public class RegionViewHolder {
		public TextView label; 
	} 
}
