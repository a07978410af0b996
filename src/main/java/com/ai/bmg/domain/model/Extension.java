/*
 * Abstract base of all extension points in one single-table hierarchy, each with a code and the
 * domain service it belongs to through domain_service_id.
 */
package com.ai.bmg.domain.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Entity
@Inheritance
@Getter
@Setter
public abstract class Extension {
	
	@Id
	private Long extensionId;
	private String code;
	@ManyToOne
	@JoinColumn(name="domain_service_id")
	private DomainService domainService;
}
