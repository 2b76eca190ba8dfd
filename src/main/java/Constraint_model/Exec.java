/*
 * Reads an instance file name, an XML file name, an optional strategy file and an optional feature
 * model directory from the command line, builds a TestCreator from them and runs its test with the
 * strategy. Two flagged blocks can replace these inputs: one guarded by toi converts a graph file
 * through GraphUTP, and one guarded by exec_test overrides the file names and prints the
 * arguments.
 */
package Constraint_model;

import java.util.Arrays;

public class Exec {
	
	public static void main(String[] args) {
		// isXML stays true and is passed to TestCreator unchanged.
		boolean isXML=true;
		String filename = "";
		String filenamexml="";
		String filenameGraphe="";
		String filenametoi="";
		boolean toi=false;
		// Each assignment to filenameGraphe overwrites the last, so only the final path reaches
		// GraphUTP. The name returned by writeConversion is kept in filenametoi, which the
		// exec_test block prefers over its own filename.
		if(toi){
			if (args.length < 1) {
				System.out.println("Argument problem");
				System.exit(0);
			} else {
				filenameGraphe = args[0];
			}
			filenameGraphe = "/home/etud/timetabling/src/asp/ua_l1_p1-p2_l3-info_2023.xml";
			filenameGraphe = "/home/etud/2023-L1-dev-web/LALA/LOLO/ua_l1_p1-p2_l3-info_2023.xml";
			filenameGraphe = "/home/etud/2023-L1-dev-web/LALA/LOLO/ua_l1_p1-p2_l3-info_2023_20250428_162753_seed458692261912502758.json";
			filenameGraphe = "/home/etud/Téléchargements/instance.json";
			filenameGraphe = "/home/etud/Téléchargements/instance_20250428_185450_seed2212368342029069075.json";
			GraphUTP grr=new GraphUTP(filenameGraphe);
			filenametoi =grr.writeConversion(filenameGraphe);
		}
		
		boolean exec_test=false;

		// Used unless a fourth argument is given.
		String featureModelDirectory="./featuremodel/";
		String strategie1="";
		// Fewer than two arguments prints a message and exits with status 0. For example, the
		// three arguments "a.json b.xml s.json" give filename a.json, filenamexml b.xml,
		// strategie1 s.json and the default directory.
		if (args.length < 2) {
			System.out.println("Argument problem");
			System.exit(0);
		} else {
			if(args.length==2){
				filename=args[0];
				filenamexml=args[1];
			}
			else if (args.length==3){
				filename = args[0];
				filenamexml = args[1];
				strategie1=args[2]; 
			}
			else if (args.length==4){
				filename = args[0];
				filenamexml = args[1];
				strategie1=args[2];
				featureModelDirectory=args[3];
				}
			else if (args.length>=4){
				filename = args[0];
				filenamexml = args[1];
				strategie1=args[2];
				featureModelDirectory=args[3];
			 }
		}
		if(exec_test){
			// filenametoi is non-empty only when the toi block ran, so its converted file takes
			// the place of the fixed paths.
			if(filenametoi.equals("")){
				filename="/home/etud/timetabling/tools/tools_php/tmp/experiment_23-11-23/instanceUSP_generated_231123173551_realistic.json";
				filename="/home/etud/timetabling/tools/tools_php/instanceUSP_generated_301123151131_realistic.json";
				filename="/home/etud/timetabling/tools/tools_php/instanceUSP_generated_210224132431_realistic_12.json";
				filename="/home/etud/timetabling/tools/tools_php/instanceUSP_generated_210224132431_realistic_56.json";
				filename="/home/etud/timetabling/src/asp/b-ua_l1_p1-p2_l3-info_2023.json";
				filename="/home/etud/timetabling/src/asp/ua_l1_p1-p2_l3-info_2023.json";
				filename="/home/etud/2023-L1-dev-web/LALA/LOLO/ua_l1_p1-p2_l3-info_2023_2.json";
				filename="/home/etud/2023-L1-dev-web/LALA/LOLO/ua_l1_p1-p2_l3-info_2023_3.json";
				filename="/home/etud/Téléchargements/ua_l1_p1-p2_l3-info_2023_20250428_100029_seed1572609054125288621.json";
				filename="/home/etud/2023-L1-dev-web/LALA/LOLO/ua_l1_p1-p2_l3-info_2023_20250428_162753_seed458692261912502758.json";
				filename="/home/etud/2023-L1-dev-web/LALA/LOLO/ua_l1_p1-p2_l3-info_2023_20250428_162753_seed458692261912502758_20250428_163103.json";
				filename="/home/etud/Téléchargements/instance_20250428_163455.json";
				filename="/home/etud/Téléchargements/instance_20250428_164428.json";
				filename="/home/etud/Téléchargements/instance_20250428_165302.json";
				filename="/home/etud/Téléchargements/instance_20250428_185450_seed2212368342029069075_20250429_100843.json";
			}
			else{filename=filenametoi;
			}
			filenamexml="/home/etud/timetabling/src/asp/ua_l1_p1-p2_l3-info_2023.xml";
			strategie1="/home/etud/Téléchargements/solver-config-202504055555.json";
			strategie1="/home/etud/2023-L1-dev-web/LALA/LOLO/test_strategie_simple_v2_experiment_2.json";
			strategie1="/home/etud/2023-L1-dev-web/LALA/LOLO/solver-config-202504055555.json";
			System.out.println("Args : "+String.valueOf(Arrays.stream(args).map(u->""+u).toList()));
		}

		// strategie1 is still the empty string when only two arguments were given, and runTest
		// receives it as is.
		TestCreator tc=new TestCreator(filename,filenamexml,isXML,featureModelDirectory);
		tc.runTest(strategie1);
	}
}
