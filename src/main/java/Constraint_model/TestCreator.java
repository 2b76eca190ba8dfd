/*
 * Solves the conflict graph as a graph colouring with Choco. runTest merges the solver settings,
 * gives each session a slot variable over 0..slots-1 and posts one not-equal constraint per edge.
 * It then prints the first solution found and, when isXML is set, writes it as XML. The GraphUTP
 * is built in the constructor, so a bad instance file fails there rather than in runTest.
 */
package Constraint_model;

import org.chocosolver.solver.Model;
import org.chocosolver.solver.Solver;
import org.chocosolver.solver.search.strategy.Search;
import org.chocosolver.solver.variables.IntVar;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.XML;

/**
 * Solves an instance's conflict graph with Choco, one slot variable per session, with the search
 * and time limit of the feature model overlaid by a strategy file, and writes the timetable.
 */
public class TestCreator {
	GraphUTP graph;
	String filenamexml;
	boolean isXML;
	String featureModelDirectory;

	public TestCreator(String filename,String filenamexml,boolean isXML,String featureModelDirectory) {
		this.graph=new GraphUTP(filename);
		this.filenamexml=filenamexml;
		this.isXML=isXML;
		this.featureModelDirectory=featureModelDirectory;
	}

	public void runTest(String strategie) {
		JSONObject features=GraphUTP.readJSON(featureModelDirectory+"/solver.json");
		// An empty path skips the overlay; otherwise each top-level key of the strategy file
		// replaces the same key from solver.json.
		if(!strategie.equals("")){
			JSONObject strategy=GraphUTP.readJSON(strategie);
			for(String key:strategy.keySet()){
				features.put(key,strategy.get(key));
			}
		}
		Model model=new Model("timetable");
		IntVar[] slot=model.intVarArray("slot",graph.ids.size(),0,graph.slots-1);
		for(int[] edge:graph.edges){
			model.arithm(slot[edge[0]],"!=",slot[edge[1]]).post();
		}
		Solver solver=model.getSolver();
		// A missing or unknown search value falls to the default input-order strategy, which tries
		// lowest values first.
		switch(features.optString("search")){
			case "minDom": solver.setSearch(Search.minDomLBSearch(slot)); break;
			case "domOverWDeg": solver.setSearch(Search.domOverWDegSearch(slot)); break;
			default: solver.setSearch(Search.inputOrderLBSearch(slot));
		}
		if(features.has("timeLimit")){
			solver.limitTime(features.getString("timeLimit"));
		}
		// solve() returns false both when the constraints cannot hold and when the time limit
		// stops the search first; in either case nothing is written.
		if(!solver.solve()){
			System.out.println("No solution");
			return;
		}
		JSONArray sessions=new JSONArray();
		for(int i=0;i<slot.length;i++){
			System.out.println(graph.ids.get(i)+" : slot "+slot[i].getValue());
			sessions.put(new JSONObject().put("id",graph.ids.get(i)).put("slot",slot[i].getValue()));
		}
		if(isXML){
			GraphUTP.writeFile(filenamexml,XML.toString(new JSONObject().put("session",sessions),"timetable"));
		}
	}
}
