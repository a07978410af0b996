/*
 * JPA repository for domain services; findDomainService returns null, not an empty Optional, for
 * an unknown id.
 */
package com.ai.bmg.domain.service;

import com.ai.bmg.domain.model.DomainService;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DomainServiceQueryService extends JpaRepository<DomainService, Long> {
	
	default DomainService findDomainService(Long domainServiceId){
		return findById(domainServiceId).orElse(null);
	}
}
