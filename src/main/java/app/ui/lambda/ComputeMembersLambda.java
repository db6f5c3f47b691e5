/*
 * Runs one of four zero-argument actions chosen by fn_id, and each one casts owner to its own
 * type. Id 0 passes Boolean.TRUE to u on an l1_2. Id 1 defers to a captured ScreenStateLambda, and
 * the default returns v() of an entry's value. Id 2 gathers em.b_2 items from every supertype of
 * an nn.f_2 and groups them by name, then by whether they are u_2. It hands each group, with the
 * same-named declared members, to gn.m_2.e.h, and finally joins the declared members with the
 * shared result list.
 */
package app.ui.lambda;

import al.w_2;

import androidx.lifecycle.i1_2;

import bl.s_2;

import com.google.android.gms.internal.measurement.d1_2;

import em.u_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.types2.b0_2;

import z0.l1_2;

public final class ComputeMembersLambda extends ol.m_2 implements nl.a_2 {
    /**
     * Must match owner's type for its branch, or e() throws ClassCastException.
     */
    public final int fn_id;
    public final Object owner;

    public ComputeMembersLambda(int id, Object captured) {
        super(0);
        this.fn_id = id;
        this.owner = captured;
    }

    @Override
    public final Object e() {
        switch (this.fn_id) {
            case 0:
                l1_2 callbackItem = (l1_2) this.owner;
                Boolean value = Boolean.TRUE;
                callbackItem.u(value);
                return w_2.a;
            case 1:
                ScreenStateLambda screenStateLambda = (ScreenStateLambda) this.owner;

                // This cast succeeds only when the captured lambda's own id makes its e() return
                // an i1_2.
                return (i1_2) screenStateLambda.e();
            case 2: {
                nn.f_2 containingClass = (nn.f_2) this.owner;

                List members1;
                List<u_2> members;
                // members1 is kept raw so that each u_2 group below can search it again by name.
                members = members1 = containingClass.h();
                Collection<u_2> declared = (Collection) members;

                ArrayList<em.k_2> result = new ArrayList<>(3);
                Collection<b0_2> supertypes = containingClass
                        .b.n().b();
                ol.k_2.f("containingClass.typeConstructor.supertypes", supertypes);

                Iterable<b0_2> supertypeIterable = (Iterable) supertypes;

                ArrayList mapfilternonnull = new ArrayList<>();
                for (b0_2 supertype : supertypeIterable) {
                    // Flattens the items that nn.l_2.a_2.a returns for each supertype's u() into
                    // one list.
                    s_2.x(mapfilternonnull, (Iterable) nn.l_2.a_2.a(supertype.u(), null, 3));
                }

                ArrayList mapfilter = new ArrayList<>();
                for (Object next : mapfilternonnull) {
                    if (next instanceof em.b_2) {
                        mapfilter.add(next);
                    }
                }

                // Group inherited callables by name
                Map groupToItem1 = new LinkedHashMap<>();
                // The LinkedHashMap keeps first-seen order, so items foo, bar, foo make group foo
                // (2 items) and then bar (1), handled in that order.
                for (Object obj2 : mapfilter) {
                    dn.f_2 memberName = ((em.b_2) obj2).getName();
                    Object sameName = groupToItem1.get(memberName);
                    if (sameName == null) {
                        sameName = new ArrayList<>();
                        groupToItem1.put(memberName, sameName);
                    }

                    ((List) sameName).add(obj2);
                }

                for (Map.Entry nameFiltered : (Set<Map.Entry>) groupToItem1.entrySet()) {
                    dn.f_2 name = (dn.f_2) nameFiltered.getKey();
                    Iterable filtered = (Iterable) (List) nameFiltered.getValue();

                    // Split each name group into functions and other callables
                    Map groupToItem = new LinkedHashMap<>();
                    for (Object find : filtered) {
                        // A name held by both u_2 and other items yields two h calls, one per key.
                        Boolean isFunction = (em.b_2) find instanceof u_2;
                        Object sameKind = groupToItem.get(isFunction);
                        if (sameKind == null) {
                            sameKind = new ArrayList<>();
                            groupToItem.put(isFunction, sameKind);
                        }

                        ((List) sameKind).add(find);
                    }

                    for (Map.Entry kindGroup : (Set<Map.Entry>) groupToItem.entrySet()) {
                        boolean group = (Boolean) kindGroup.getKey();
                        List inconsistentOverrides = (List) kindGroup.getValue();

                        gn.m_2 overridingUtil = gn.m_2.e;
                        Object o6;

                        // Groups that are not u_2 get bl.w_2.n in place of the declared members.
                        if (group) {
                            Iterable members3 = (Iterable) members1;
                            ArrayList arraylist = new ArrayList<>();
                            o6 = arraylist;
                            for (Object member : members3) {
                                if (ol.k_2.b(((u_2) member).getName(), name)) {
                                    arraylist.add(member);
                                }
                            }
                        } else {
                            o6 = bl.w_2.n;
                        }

                        // Each nn.e_2 is new, but all of them wrap the same result list and
                        // containingClass.
                        nn.e_2 overriding = new nn.e_2(
                                result, containingClass);
                        overridingUtil.h(name,
                                (Collection) inconsistentOverrides, (Collection) o6,
                                containingClass.b, overriding);
                    }
                }

                // If no supertype yields an em.b_2, h never runs, and only declared plus d1_2.k of
                // an empty result is combined.
                return bl.u_2.X(declared, (Iterable) d1_2.k(result));
            }

            default: {
                al.i_2 entry = (al.i_2) this.owner;
                i1_2 storeOwner = (i1_2) entry.getValue();

                return storeOwner.v();
            }
        }
    }
}
