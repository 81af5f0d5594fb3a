/*
 * Static list helpers in which sizeOf counts a null list as size 0; the constructor throws, so no
 * instance is ever made.
 */
package com.example.rentcar.utils;

import java.util.List;

public class ListUtils {
	
	public static final String SEPARATOR = ",";
	
	private ListUtils(){
		throw new AssertionError();
	}
	
	public static <V> int sizeOf(List<V> list){
		return list == null ? 0 : list.size();
	}
	
	
	

}
