/*
 * Spring Data JPA repository for business identifiers, with a derived query on tenant and ability.
 */
package com.ai.bmg.biz_identifier.service;

import com.ai.bmg.biz_identifier.model.BizIdentifier;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface BizIdentifierQueryService extends JpaRepository<BizIdentifier, Long> {
	
	List<BizIdentifier> findByTenantIdAndBizAbilityId(Long tenantId,Long bizAbilityId);
	
	/**
	 * Returns null instead of an empty Optional when no identifier has the id.
	 */
	default BizIdentifier findBizIdentifier(Long bizIdentifierId){
		return findById(bizIdentifierId).orElse(null);
	}
}
