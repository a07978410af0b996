/*
 * Command-line entry point that boots a Spring Boot context, lets Spring call run once startup is
 * done, and performs one metadata job on the LoadBmgMetaData service. main hands the context to
 * SpringApplication.exit and passes the resulting code to System.exit, so the process ends after
 * the job.
 */
package com.ai.bmg;

import com.ai.bmg.redis.service.LoadBmgMetaData;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BmgMetaDataApplication implements ApplicationRunner {
	
	@Autowired
	private LoadBmgMetaData loadBmgMetaData;
	
	public static void main(String[] args){
		System.exit(SpringApplication.exit(SpringApplication.run(BmgMetaDataApplication.class, args)));
	}
	
	/**
	 * Runs the job named by the first argument, with the ids that follow it; no argument loads nothing.
	 */
	@Override
	public void run(ApplicationArguments arguments) throws Exception{
		List<String> args=arguments.getNonOptionArgs();
		if(args.isEmpty()){
			return ;
		}
		List<Long> ids=new ArrayList<Long>();
		// Every argument after the job name must parse as a long, even for loadAll or cleanAll, or
		// NumberFormatException is thrown before any job runs.
		for(String arg:args.subList(1, args.size())){
			ids.add(Long.valueOf(arg));
		}
		switch(args.get(0)){
		case "loadAll":
			loadBmgMetaData.loadAll();
			break;
		case "loadByTenantAbility":
			loadBmgMetaData.loadByTenantAbility(ids.get(0), ids.get(1));
			break;
		case "loadByBizIdentifierId":
			loadBmgMetaData.loadByBizIdentifierId(ids.get(0));
			break;
		case "loadExtensionByDomainId":
			loadBmgMetaData.loadExtensionByDomainId(ids);
			break;
		case "cleanAll":
			loadBmgMetaData.cleanAll();
			break;
		default:
			throw new IllegalArgumentException("Unknown job: "+args.get(0));
		}
	}
}
