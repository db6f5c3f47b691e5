/*
 * Handles a click on an airport pickup area row in the parking list. The click only acts when the
 * area isn't joined and the airport pickup area tab is selected. It then walks the current view
 * item list. It flips selection on rows whose port id matches the clicked row's and clears
 * selection on every other airport row. For each matched row it publishes a map state: a
 * HeatMapRegion built from the port's locations when selected, or with an empty boundary when
 * deselected. The rebuilt list, holding every item in its original order, is then written back to
 * the view model's item list.
 */
package velbelia;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.gms.maps.model.LatLng;

import app.ui4.FormatUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.map.model.HeatMapRegion;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingViewModel;
import net.zallerel.driver.app.ui.parking.home.adapters.AirportPickupAreaItem;
import net.zallerel.driver.base.entity.Location;
import net.zallerel.driver.base.entity.parking.airport.AirportPickingUpAreaResponse;
import net.zallerel.driver.base.ui.adapters.ViewItem;

import net.zallerel.driver.app.R;

public final class AirportAreaClickHandler extends Lambda implements Function2 {
    /**
     * Fragment this handler was created for; its view model supplies the selected tab, the item
     * list and the map state.
     */
    public final HomeParkingFragment $fragment;

    public AirportAreaClickHandler(HomeParkingFragment homeParkingFragment) {
        super(2);
        this.$fragment = homeParkingFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        AirportPickupAreaItem airportPickupAreaItem = (AirportPickupAreaItem) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(airportPickupAreaItem, "item");
        // Clicks on joined areas are ignored: the method returns Unit without touching the list or
        // the map.
        if (!airportPickupAreaItem.isJoined()) {
            HomeParkingViewModel viewModelOwner = this.$fragment.getViewModelOwner();
            Object value = viewModelOwner.selectedTab.getValue();
            // On any other tab the click is ignored.
            if (kotlin.jvm.internal.Intrinsics.areEqual(value, "airport_pickup_area")) {
                // Receives every current item, airport or not, in the same order, so only
                // selection flags differ from the old list.
                ArrayList updatedItems = new ArrayList<>();
                MediatorLiveData viewItemList = viewModelOwner.viewItemList;
                List currentItems = (List) viewItemList.getValue();
                // A null list value is treated as empty, so an empty list is set back.
                for (Object element : currentItems == null ? kotlin.collections.CollectionsKt.emptyList() : currentItems) {
                    ViewItem viewItem = (ViewItem) element;
                    if (viewItem instanceof AirportPickupAreaItem) {
                        AirportPickupAreaItem pickupAreaItem = (AirportPickupAreaItem) viewItem;
                        AirportPickingUpAreaResponse.ItemPort itemPort = pickupAreaItem.getData().getItemPort();
                        ArrayList points = null;
                        // Port id of this row, or null when the row has no port; it also becomes
                        // the region id below.
                        String id = itemPort != null ? itemPort.getId() : null;
                        AirportPickingUpAreaResponse.ItemPort clickedPort = airportPickupAreaItem.getData().getItemPort();
                        // Toggle the clicked area and deselect all others
                        if (kotlin.jvm.internal.Intrinsics.areEqual(id, clickedPort != null ? clickedPort.getId() : null)) {
                            // The matched row takes the opposite of the clicked item's current
                            // selection.
                            pickupAreaItem.setSelected(!airportPickupAreaItem.isSelected());
                            // Boundary for the deselected case, so the map state is replaced by a
                            // region with no points.
                            ArrayList emptyBoundary = new ArrayList<>();
                            boolean selected = pickupAreaItem.isSelected();
                            MutableLiveData<HomeParkingViewModel.AirportMapViewUIState> airportMapState = viewModelOwner.airportMapState;
                            if (selected) {
                                AirportPickingUpAreaResponse.ItemPort selectedPort = pickupAreaItem.getData().getItemPort();
                                Collection locations = selectedPort != null ? selectedPort.getLocations() : null;
                                ArrayList boundary;
                                // Points are built only for a non-empty location list; otherwise
                                // the boundary stays empty.
                                if (locations != null && !locations.isEmpty()) {
                                    AirportPickingUpAreaResponse.ItemPort portWithLocations = pickupAreaItem.getData().getItemPort();
                                    if (portWithLocations != null) {
                                        List<Location> portLocations = portWithLocations.getLocations();
                                        if (portLocations != null) {
                                            Iterable<Location> iterable = portLocations;
                                            // Pre-sizes the list to the location count, or 10 when
                                            // the iterable has no known size.
                                            int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
                                            points = new ArrayList<>(capacity);
                                            // Every location yields exactly one point here; none
                                            // are skipped.
                                            for (Location location : iterable) {
                                                double latitude = FormatUtils.unboxOrZero(location.getLat());
                                                double longitude = FormatUtils.unboxOrZero(location.getLng());
                                                points.add(new LatLng(latitude, longitude));
                                            }
                                        }
                                    }
                                    // Copies the points and drops null entries; the copy becomes
                                    // the region boundary.
                                    boundary = new ArrayList<>();
                                    if (points != null) {
                                        for (Object point : points) {
                                            if (point != null) {
                                                boundary.add(point);
                                            }
                                        }
                                    }
                                } else {
                                    boundary = new ArrayList<>();
                                }
                                // A row without a port id gets an empty region id.
                                String regionId = id != null ? id : "";
                                int airport_boundary_color = R.color.airport_boundary_color;
                                HeatMapRegion region = new HeatMapRegion(regionId, airport_boundary_color, boundary);
                                // For example, a port with three locations clicked while
                                // unselected yields a region with three points; clicking it again
                                // sets a region with the same id and an empty boundary.
                                airportMapState.setValue(new HomeParkingViewModel.AirportMapViewUIState(region));
                            } else {
                                String regionId = id != null ? id : "";
                                int airport_boundary_color = R.color.airport_boundary_color;
                                HeatMapRegion region = new HeatMapRegion(regionId, airport_boundary_color, emptyBoundary);
                                airportMapState.setValue(new HomeParkingViewModel.AirportMapViewUIState(region));
                            }
                        } else {
                            // Non-matching airport rows are deselected, so only rows with the
                            // clicked port id can stay selected.
                            pickupAreaItem.setSelected(false);
                        }
                    }
                    // Items of other types are added unchanged.
                    updatedItems.add(viewItem);
                }
                // setValue dispatches to observers even though the items are the same objects,
                // mutated in place above.
                viewItemList.setValue(updatedItems);
            }
        }
        return Unit.INSTANCE;
    }
}
