/*
 * A contract for objects with a Long id, plus Util helpers that find, remove and list such objects
 * in collections by id. The helpers cast every element to ILongId, so a collection holding other
 * types raises ClassCastException.
 */
package com.beldaro.common.model.shared;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public interface ILongId {
	Long getId();
	void setId(Long id);

	public static class Util {

		public static <X> X find(Collection<X> objs, Long id) {
			X rslt = null;
			Iterator<X> it = objs.iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				ILongId idObj = (ILongId)obj;
				// An element whose id is null throws NullPointerException here. The first match
				// wins; with no match the result is null.
				if (idObj.getId().equals(id)) {
					rslt = (X)obj;
					break;
				}
			} // end while
			return (X)rslt;
		} // end fun
		
		public static <X> void remove(Collection<X> objs, Long id) {
			X delObj = find(objs, id);
			if (delObj != null)
				objs.remove(delObj);
		} // end fun
		
		/**
		 * Removes from coll2 each element whose id is absent from coll1, and returns the removed
		 * elements; coll1 is left unchanged. Example: with ids 1,2 in coll1 and 2,3 in coll2,
		 * coll2 keeps 2 and the result is [3].
		 */
		public static List removeRight(Collection coll1, Collection coll2) {
			List delObjs = new ArrayList();
			for (Object obj: coll2) {
				ILongId idObj = (ILongId)obj;
				if (find(coll1, idObj.getId()) == null)
					delObjs.add(obj);
			} // end for
			// Removal happens after the scan so that coll2 is not changed while it is being
			// iterated.
			for (Object obj: delObjs)
				coll2.remove(obj);
			return delObjs;
		} // end fun
		
		public static List<Long> getIds(Collection<? extends ILongId> col) {
			List<Long> ids = new ArrayList();
			for (ILongId obj: col)
				ids.add(obj.getId());
			return ids;
		}
		
		public static List<String> toString(Collection<? extends ILongId> col) {
			List<String> ids = new ArrayList();
			for (ILongId obj: col)
				ids.add(toString(obj));
			return ids;
		}
		
		public static String toString(ILongId iid) {
			return iid.getId().toString();
		}

	} // end class

}
