/*
 * Contract for objects with a Long id, plus static helpers that find, remove, diff and list
 * collections by id. The helpers cast elements to ILongId, so other element types throw
 * ClassCastException.
 */
package com.beldaro.smob.model.shared;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public interface ILongId {
  public Long getId();
  public void setId(Long id);
  
  
  public static class Util {
    
    /**
     * Linear scan returning the first element whose id equals the given id, or null. A null id
     * never matches.
     */
    public static <X> X find(Collection<X> objs, Long id) {
      X obj = null;
      
      for (Iterator<X> iterator = objs.iterator(); iterator.hasNext(); ) {
        obj = iterator.next();
        ILongId idObj = (ILongId) obj;
        if (idObj.getId().equals(id)) {
          break;
        }
        // Cleared on each miss, so that exhausting the loop returns null rather than the last
        // element.
        obj = null;
      }
      
      return obj;
    }
    
    public static <X> void remove(Collection<X> objs, Long id) {
      X delObj = find(objs, id);
      if (delObj != null) {
        objs.remove(delObj);
      }
    }
    
    /**
     * Removes from coll2 the objects whose ids are not found in coll1. Method returns 
     * the references removed from coll2.
     *  
     * @param coll1
     * @param coll2
     * @return delObjs
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static List removeRight(Collection coll1, Collection coll2) {
      List delObjs = new ArrayList();
      for (Object obj : coll2) {
        ILongId idObj = (ILongId) obj;
        if (ILongId.Util.find(coll1, idObj.getId()) == null) {
          delObjs.add(obj);
        }
      }
      // Removal runs after the scan, since removing from coll2 while iterating it would fail.
      // Example: coll1 ids {1,2} and coll2 ids {2,3} leaves id 2 in coll2 and returns the id-3
      // element.
      for (Object obj : delObjs) {
        coll2.remove(obj);
      }
      return delObjs;
    }
    
    public static List<Long> getIds(Collection<? extends ILongId> col) {
      List<Long> ids = new ArrayList<Long>();
      for (ILongId obj : col) {
        ids.add(obj.getId());
      }
      return ids;
    }
    
  }

}
