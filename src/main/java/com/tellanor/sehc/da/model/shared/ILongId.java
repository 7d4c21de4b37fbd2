/*
 * Long-typed copy of IId: the same find, remove, removeRight and getIds helpers, with ids fixed to
 * Long.
 */
package com.tellanor.sehc.da.model.shared;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * @see IId
 */
public interface ILongId{
	public Long getId();
	public void setId(Long id);
	public static class Util{		
		/**
		 * Returns the first element whose Long id equals the argument, or null. A non-ILongId
		 * element throws ClassCastException, and an element with a null id throws
		 * NullPointerException.
		 */
		public static  <X> X find(Collection<X> objs,Long id){
			for(Iterator<X> i=objs.iterator(); i.hasNext();){
				X obj= i.next();
				 ILongId idObj=(ILongId) obj;
				if (idObj.getId().equals(id)){
					return obj;
				}
			}
			return null;
		}

		/**
		 * Removes at most one element: the first match from find.
		 */
		public static  <X> void remove(Collection<X> objs,Long id){
			X delObj=find(objs,id);
			if (delObj!=null){
				objs.remove(delObj);
			}
		}

		/**
		 * Prunes coll2 to the elements whose ids also occur in coll1. Deletions are collected
		 * first so coll2 is not changed while being iterated. For example, coll1 {1,2} and coll2
		 * {2,3} leaves coll2 with {2}.
		 */
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public static void removeRight(Collection coll1,Collection coll2){
			List delObjs=new ArrayList();
			for (Object obj:coll2){
				ILongId idObj=(ILongId)obj;	
				Object obj1=find(coll1,idObj.getId());
				if (obj1==null){
					delObjs.add(obj);
				}
			}

			for (Object obj:delObjs){
				coll2.remove(obj);
			}
		}

		/** @param col a Collection of objects with an id, implementing ILongId 
		 * @return a List of ids */
		public static List<Long> getIds(Collection<? extends ILongId> col){
			// Returns ids in iteration order, keeping duplicates and nulls.
			List<Long> ids=new ArrayList<Long>();
			for(ILongId obj:col){
				ids.add(obj.getId());
			}
			return ids;
		}
	}
}
