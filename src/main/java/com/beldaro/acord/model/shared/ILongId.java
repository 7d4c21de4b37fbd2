package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public interface ILongId {

	public Long getId();

	public void setId(Long id);

	public static class Util {

		public static boolean isDiff(final ILongId first, final ILongId second) {
			// Two nulls count as different. If both are non-null, a null id on either throws.
			return (((first == null) && (second == null)) || ((first == null) && (second != null)) || ((first != null) && (second == null)) || (first.getId().longValue() != second
					.getId().longValue()));
		}

		/**
		 * @param <X>
		 * @param objs
		 * @param id
		 * @return The first element with the id, or null.
		 */
		public static <X> X find(final Collection<X> objs, final Long id) {
			Object obj;
			final Iterator<X> iterator = objs.iterator();
			while (iterator.hasNext()) {
				obj = iterator.next();
				final ILongId idObj = (ILongId) obj;
				// Every element must implement ILongId, else the cast throws. An element with a
				// null id throws, and a null id argument never matches.
				if (idObj.getId().equals(id)) {
					return (X) obj;
				}
			}
			return null;
		}

		public static <X> void remove(final Collection<X> objs, final Long id) {
			final X delObj = Util.find(objs, id);
			if (delObj != null) {
				// Only the first element with the id is removed.
				objs.remove(delObj);
			}
		}

		/**
		 * Removes from the right side the elements whose id is not found in
		 * the left side.
		 * 
		 * @param coll1
		 * @param coll2
		 * @return The deletes from coll2, if any
		 */
		public static List removeRight(final Collection coll1, final Collection coll2) {
			final List delObjs = new ArrayList();
			// Deletes are collected first and removed afterwards, so coll2 is not changed while it
			// is iterated.
			for (Object obj : coll2) {
				final ILongId idObj = (ILongId) obj;
				// Each element of coll2 scans coll1, so the cost grows with the product of both
				// sizes.
				if (Util.find(coll1, idObj.getId()) == null) {
					delObjs.add(obj);
				}
			}
			for (Object obj : delObjs) {
				coll2.remove(obj);
			}
			return delObjs;
		}

		public static List<Long> getIds(final Collection<? extends ILongId> col) {
			final List<Long> ids = new ArrayList<Long>();
			for (ILongId obj : col) {
				ids.add(obj.getId());
			}
			return ids;
		}

		public static List<String> toString(final Collection<? extends ILongId> col) {
			final List<String> ids = new ArrayList<String>();
			for (ILongId obj : col) {
				ids.add(toString(obj));
			}
			return ids;
		}

		public static String toString(final ILongId iid) {
			// A null id throws.
			return iid.getId().toString();
		}
	}
}
