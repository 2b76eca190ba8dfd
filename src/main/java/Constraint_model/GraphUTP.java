/*
 * Reads a JSON timetabling instance into a slot count, session ids in file order and a list of
 * conflict edges. It can also write the instance back out in an equivalent form whose resources
 * are the edges themselves. readJSON and writeFile turn IO failures into UncheckedIOException, so
 * callers declare no checked exceptions.
 */
package Constraint_model;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Conflict graph of an instance: vertex i is session i, and an edge joins two sessions that share
 * a resource.
 */
public class GraphUTP {
	int slots;
	List<String> ids=new ArrayList<>();
	List<int[]> edges=new ArrayList<>();

	public GraphUTP(String filename) {
		JSONObject instance=readJSON(filename);
		slots=instance.getInt("slots");
		JSONArray sessions=instance.getJSONArray("sessions");
		List<List<Object>> resources=new ArrayList<>();
		for(int i=0;i<sessions.length();i++){
			ids.add(sessions.getJSONObject(i).getString("id"));
			resources.add(sessions.getJSONObject(i).getJSONArray("resources").toList());
			// Each session is compared only with earlier ones, so every conflicting pair gives
			// exactly one edge [j,i] with j<i and no self-loops; e.g. a['x'] then c['x','v'] adds
			// [0,2].
			for(int j=0;j<i;j++){
				if(!Collections.disjoint(resources.get(i),resources.get(j))){
					edges.add(new int[]{j,i});
				}
			}
		}
	}

	public String writeConversion(String filename) {
		JSONArray sessions=new JSONArray();
		for(String id:ids){
			sessions.put(new JSONObject().put("id",id).put("resources",new JSONArray()));
		}
		// Edge k becomes resource "ek", held by just its two ends, so every conflict is kept while
		// sessions without conflicts keep an empty list.
		for(int k=0;k<edges.size();k++){
			for(int v:edges.get(k)){
				sessions.getJSONObject(v).getJSONArray("resources").put("e"+k);
			}
		}
		String converted=filename.replaceAll("\\.[^./]*$","")+"_toi.json";
		writeFile(converted,new JSONObject().put("slots",slots).put("sessions",sessions).toString());
		return converted;
	}

	static JSONObject readJSON(String filename) {
		try{
			return new JSONObject(Files.readString(Path.of(filename)));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	static void writeFile(String filename,String text) {
		try{
			Files.writeString(Path.of(filename),text);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
