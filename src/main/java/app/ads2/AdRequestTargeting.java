/*
 * Deprecated read-only view of ad request targeting: keywords, location, test-device flag and
 * gender, plus deprecated child-directed, ad-type-limit and birthday values.
 */
package app.ads2;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface AdRequestTargeting {
	
	@RecentlyNonNull
	Set<String> getKeywords();

	@RecentlyNonNull
	Location getLocation();

	boolean isTestDevice();

	int getGender();

	@Deprecated
	boolean isChildDirected();

	@Deprecated
	int getAdTypeLimit();

	@Deprecated
	@RecentlyNonNull
	Date getBirthday();
	
	
}
