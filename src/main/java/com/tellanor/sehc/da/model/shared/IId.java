/*
 * Generic id contract, with a static helper class that finds, removes, prunes and lists objects by
 * id. Each helper casts elements to IId and compares ids with equals.
 */
package com.tellanor.sehc.da.model.shared;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * @see ILongId
 */
public interface IId<T> {
	public T getId();
	public void setId(T id);
	public static class Util{
		/**
		 * Scans in iteration order and returns the first element whose id equals the argument, or
		 * null. An element that does not implement IId throws ClassCastException, and an element
		 * with a null id throws NullPointerException. Matching uses equals, so the types must
		 * agree: a Long id 5 never equals an Integer 5.
		 */
		@SuppressWarnings("unchecked")
		public static <X,T> X find(Collection<X> objs,T id){
			for(Iterator<X> i=objs.iterator(); i.hasNext();){
				X obj= i.next();
				IId<T> idObj=(IId<T>) obj;
				if (idObj.getId().equals(id)){
					return obj;
				}
			}
			return null;
		}

		/**
		 * Removes only the first match that find returns, so duplicates with the same id stay. A
		 * missing id changes nothing.
		 */
		public static <X,T> void remove(Collection<X> objs,T id){
			X delObj=find(objs,id);
			if (delObj!=null){
				objs.remove(delObj);
			}
		}

		/**
		 * Removes from coll2 each element whose id has no match in coll1. Matches are gathered
		 * first and removed after the loop, so coll2 is not changed while being iterated. For
		 * example, coll1 with ids {1,2} and coll2 with ids {2,3} leaves coll2 with {2}.
		 */
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public static void removeRight(Collection coll1,Collection coll2){
			List delObjs=new ArrayList();
			for (Object obj:coll2){
				IId<?> idObj=(IId<?>)obj;	
				Object obj1=find(coll1,idObj.getId());
				if (obj1==null){
					delObjs.add(obj);
				}
			}

			for (Object obj:delObjs){
				coll2.remove(obj);
			}
		}

		/** @param col a Collection of objects with an id, implementing IId 
		 * @return a List of ids */
		public static <T> List<T> getIds(Collection<? extends IId<T>> col){
			// Keeps iteration order, duplicates and null ids.
			List<T> ids=new ArrayList<T>();
			for(IId<T> obj:col){
				ids.add(obj.getId());
			}
			return ids;
		}
	}
}
