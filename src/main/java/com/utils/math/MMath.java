package com.utils.math;

import com.utils.geo.GeoPt;

public class MMath {
	public static final double EARTH_RADIUS_METERS = 6.37101E06;

	//generates iter points from start to end, spaced exponentially with the golden ratio as base;
	//each point is rounded to an integer, and points with more than two digits are rounded
	//to two significant digits
	public static double[] linspaceExp(double start, double end, int iter)
	{
		int i;
		double[] points = new double[iter];
		double ratio = end/start;
		// step is chosen so the last point equals end, making the points a geometric series.
		// Example: 1 to 1000 with iter 4 gives 1, 10, 100, 1000. iter must be at least 2, and
		// start and end must share a sign.
		double step = Math.log(ratio) / ((iter-1)*Math.log((1+Math.sqrt(5))/2));
		
		for (i=0; i < iter; i ++)
		{
			points[i] = Math.pow((1+Math.sqrt(5))/2, step*i)*start;
			points[i] = Math.round(points[i]);
			
			// Counts integer digits. Example: 1234 has 4 digits, so it becomes round(12.34)*100 =
			// 1200.
			if ((int)(Math.log10(points[i]) + 1) > 2)
				points[i] = (Math.round(points[i]/Math.pow(10, (int)(Math.log10(points[i]) + 1) - 2)))*Math.pow(10, (int)(Math.log10(points[i]) + 1) - 2);
		}
		
		return points;
	}
	
	//random point between min_dist and max_dist meters away from centerPt
	public static GeoPt geoPtGenerator(GeoPt centerPt, double min_dist, double max_dist)
	{
		double R = 6371010;
		double distance = Math.random() * (max_dist - min_dist) + min_dist;
		// The bearing stays in the first quadrant; the two random signs below pick the quadrant.
		double bearing = Math.random() * Math.PI/2;
		double distLat = 0.0; 
		double distLon = 0.0;
		
		distLat = distance *Math.cos(bearing);
		distLon = distance *Math.sin(bearing);
		
		int rand_2 = (Math.random() < 0.5)?1:-1; 
		
		int rand_3 = (Math.random() < 0.5)?1:-1;
		    
		double newLat = centerPt.getLatitude()  + rand_3 * distLon / R / Math.PI * 180;
		// Meters become degrees via radians, so about 111195 m is one degree. The longitude offset
		// is divided by cos(latitude) because meridians converge.
		double newLon = centerPt.getLongitude() + rand_2 * distLat / R / Math.cos(newLat * Math.PI / 180) / Math.PI * 180;
		return new  GeoPt(newLat, newLon);
	}
}
