/*
 * Checks the ordering, removal, growth and sorting behaviour of the program's map, list and
 * array-list types on small fixed inputs. The keys helper reads a c_StringMap through its key
 * enumerator, so the order checks rely on in-order traversal.
 */
package com.valritor.category;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class CollectionsTest{
	static String keys(c_StringMap t_m){
		StringBuilder t_sb=new StringBuilder();
		c_KeyEnumerator3 t_e=t_m.p_Keys().p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_sb.append(t_e.p_NextObject());
		}
		return t_sb.toString();
	}

	// Maps
	@Test public void mapIteratesInKeyOrder(){
		c_StringMap t_m=new c_StringMap().m_StringMap_new();
		for(String t_k:new String[]{"d","b","e","a","c"}){
			t_m.p_Set(t_k,null);
		}
		assertEquals("abcde",keys(t_m));
	}

	@Test public void mapRemoveKeepsOrderAndCount(){
		c_StringMap t_m=new c_StringMap().m_StringMap_new();
		for(int t_i=0;t_i<200;t_i++){
			// 37 and 200 share no factor, so (t_i*37)%200 hits each of 0 to 199 exactly once, in a
			// scattered order.
			t_m.p_Set(String.format("%03d",(t_i*37)%200),null);
		}
		for(int t_i=0;t_i<200;t_i+=2){
			// Removing each even key reports 1; removing "000" again afterwards reports 0.
			assertEquals(1,t_m.p_Remove(String.format("%03d",t_i)));
		}
		assertEquals(0,t_m.p_Remove("000"));
		assertEquals(100,t_m.p_Count());
		StringBuilder t_want=new StringBuilder();
		for(int t_i=1;t_i<200;t_i+=2){
			t_want.append(String.format("%03d",t_i));
		}
		assertEquals(t_want.toString(),keys(t_m));
	}

	@Test public void intMapMissingStringIsEmpty(){
		c_IntMap t_m=new c_IntMap().m_IntMap_new();
		t_m.p_Set2(5,"five");
		t_m.p_Set2(5,"FIVE");
		assertEquals("FIVE",t_m.p_Get2(5));
		// A missing key in this int-to-string map reads as an empty string, not null.
		assertEquals("",t_m.p_Get2(6));
		c_IntMap4 t_b=new c_IntMap4().m_IntMap_new();
		t_b.p_Set11(-3,true);
		assertTrue(t_b.p_Contains3(-3));
		t_b.p_Clear();
		assertFalse(t_b.p_Contains3(-3));
	}

	// Lists
	@Test public void listRemoveEachDropsEveryMatch(){
		c_IParseCallback t_a=new c_IParseCallback(){
			public void p_onParseSuccess(c_ParseRequest r,c_JSONObject d){}
			public void p_onParseError(c_ParseRequest r,int c,String m){}
		};
		c_IParseCallback t_b=new c_IParseCallback(){
			public void p_onParseSuccess(c_ParseRequest r,c_JSONObject d){}
			public void p_onParseError(c_ParseRequest r,int c,String m){}
		};
		c_List3 t_l=new c_List3().m_List_new();
		t_l.p_AddLast3(t_a);
		t_l.p_AddLast3(t_b);
		t_l.p_AddLast3(t_a);
		// The enumerator is created before the removal, so the test shows that it skips removed
		// nodes and still reaches the one that remains.
		c_Enumerator4 t_e=t_l.p_ObjectEnumerator();
		t_l.p_RemoveEach3(t_a);
		assertTrue(t_e.p_HasNext());
		assertSame(t_b,t_e.p_NextObject());
		assertFalse(t_e.p_HasNext());
	}

	@Test public void arrayListGrowsPastCapacity(){
		c_ArrayList13 t_l=new c_ArrayList13().m_ArrayList_new();
		for(int t_i=0;t_i<25;t_i++){
			t_l.p_Add14(new c_PointInt().m_PointInt_new2(t_i,0));
		}
		assertEquals(25,t_l.p_Size());
		// After 25 adds, RemoveLast returns element 24 and leaves element 23 as the last.
		assertEquals(24,t_l.p_RemoveLast().m_x);
		assertEquals(23,t_l.p_GetLast().m_x);
		assertEquals(7,t_l.p_Get2(7).m_x);
	}

	@Test public void arrayListSortIsStableBothWays(){
		final List<c_Node2d> t_n=Arrays.asList(new c_Node2d(),new c_Node2d(),new c_Node2d(),new c_Node2d());
		c_IComparator t_byRank=new c_IComparator(){
			public int p_Compare3(Object t_a,Object t_b){
				// Rank is index/2, so nodes 0 and 1 tie at rank 0, and nodes 2 and 3 at rank 1.
				return t_n.indexOf(t_a)/2-t_n.indexOf(t_b)/2;
			}
		};
		c_ArrayList5 t_l=new c_ArrayList5().m_ArrayList_new();
		for(int t_i:new int[]{3,1,2,0}){
			t_l.p_Add6(t_n.get(t_i));
		}
		// From input order 3,1,2,0, an ascending sort keeps 1 before 0 and 3 before 2 as they came
		// in, which shows stability.
		t_l.p_Sort(true,t_byRank);
		assertArrayEquals(new Object[]{t_n.get(1),t_n.get(0),t_n.get(3),t_n.get(2)},t_l.p_ToArray());
		// Sorting descending from 1,0,3,2 puts rank 1 first, while 3 stays before 2 and 1 before
		// 0.
		t_l.p_Sort(false,t_byRank);
		assertArrayEquals(new Object[]{t_n.get(3),t_n.get(2),t_n.get(1),t_n.get(0)},t_l.p_ToArray());
	}
}
