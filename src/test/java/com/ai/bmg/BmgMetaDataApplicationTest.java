/*
 * Integration tests that call the application's run method with job arguments against a test
 * database seeded from bmg.sql, then inspect the beans written to the two Redis repositories. Each
 * test starts with cleanAll, so counts and lookups see only what that test loaded. Helper methods
 * flatten beans to strings so one assertEquals checks many fields at once.
 */
package com.ai.bmg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ai.bmg.common.extension.bean.SimpleExtensionImplementBean;
import com.ai.bmg.common.extension.bean.SimpleExtensionPointBean;
import com.ai.bmg.metadata.redis.repository.BizIdentifyCodeExtensionRepository;
import com.ai.bmg.metadata.redis.repository.ExtensionRepository;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.DefaultApplicationArguments;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@AutoConfigureTestDatabase
@Transactional
@Sql("/bmg.sql")
class BmgMetaDataApplicationTest {
	
	@Autowired
	private BmgMetaDataApplication application;
	@Autowired
	private ExtensionRepository extensionRepository;
	@Autowired
	private BizIdentifyCodeExtensionRepository bizIdentifyCodeExtensionRepository;
	@Autowired
	private EntityManager entityManager;
	
	@BeforeEach
	void clean() throws Exception{
		run("cleanAll");
	}
	
	/**
	 * Wraps the strings as non-option arguments, the same form in which main's command line
	 * reaches run.
	 */
	private void run(String... args) throws Exception{
		application.run(new DefaultApplicationArguments(args));
	}
	
	private String point(String code){
		SimpleExtensionPointBean bean=extensionRepository.findById(code).get();
		// Joins type, class, method, default and parameters with spaces, so an unset field prints
		// as null, e.g. "2 null null B order,user".
		return bean.getExtensionType()+" "+bean.getExtensionClassName()+" "+bean.getMethodName()+" "+bean.getDefaultValue()+" "+bean.getParamString();
	}
	
	private String implementsOf(String code){
		// Drops null fields, joins each bean's remaining values with spaces, then sorts and joins
		// the beans with semicolons so the result does not depend on the order Redis returns them
		// in.
		return bizIdentifyCodeExtensionRepository.findByBusinessIdentityCode(code).stream().map(bean->Stream.of(bean.getTenantId(), bean.getAbilityId(), bean.getExtensionCode(), bean.getExtensionImplClassName(), bean.getExtensionEnumCode(), bean.getExtensionDocumentContent(), bean.getScriptContent(), bean.getBeforeMethodName(), bean.getAfterMethodName(), bean.getReplaceMethodName(), bean.getExceptionMethodName()).filter(Objects::nonNull).collect(Collectors.joining(" "))).sorted().collect(Collectors.joining(";"));
	}
	
	@Test
	void loadAllStoresEachPointWithItsDefaultAndEveryReleasedImplementation() throws Exception{
		run("loadAll");
		// Type 1 carries a class and method with a null default, type 2 only its default code, and
		// type 3 only its default text.
		assertEquals("1 a.DefaultImpl run null order,user", point("ext.class"));
		assertEquals("2 null null B order,user", point("ext.enum"));
		assertEquals("3 null null hello item", point("ext.text"));
		assertEquals(4, bizIdentifyCodeExtensionRepository.count());
	}
	
	@Test
	void loadByTenantAbilityStoresEachKindOfImplementationOfThatTenantOnly() throws Exception{
		run("loadByTenantAbility", "1", "1");
		assertEquals(3, bizIdentifyCodeExtensionRepository.count());
		// Each kind yields one bean: the class one with its before and after method names, the
		// enum one with its code, the text one with its content.
		assertEquals("1 1 ext.class a.Impl before after;1 1 ext.enum C;1 1 ext.text text1", implementsOf("biz1"));
	}
	
	@Test
	void loadByBizIdentifierIdReplacesItsEntriesAndLeavesNoneWhenNotReleased() throws Exception{
		run("loadByBizIdentifierId", "2");
		// Renames every extension in the database, then clears the persistence context so the
		// second load reads the new code instead of cached entities.
		entityManager.createNativeQuery("update extension set code='ext.new'").executeUpdate();
		entityManager.clear();
		run("loadByBizIdentifierId", "2");
		// Only ext.new is present, so the second load replaced the first load's beans instead of
		// adding beside them.
		assertEquals("2 1 ext.new script replace onError", implementsOf("biz2"));
		// Plants a bean under biz3 so the next load shows that it is removed even though
		// identifier 3 stores nothing.
		SimpleExtensionImplementBean bean=new SimpleExtensionImplementBean();
		bean.setBusinessIdentityCode("biz3");
		bizIdentifyCodeExtensionRepository.save(bean);
		run("loadByBizIdentifierId", "3");
		// The single bean left is biz2's; the planted biz3 bean is gone.
		assertEquals(1, bizIdentifyCodeExtensionRepository.count());
	}
	
	@Test
	void loadExtensionByDomainIdSkipsNonPositiveIdsAndStoresThatDomainOnly() throws Exception{
		// Ids 0 and -1 are passed but skipped, leaving only domain 2's text point.
		run("loadExtensionByDomainId", "0", "-1", "2");
		assertEquals(1, extensionRepository.count());
		assertEquals("3 null null hello item", point("ext.text"));
	}
	
	@Test
	void cleanAllLeavesNoBean() throws Exception{
		run("loadAll");
		run("cleanAll");
		// Summing both counts checks that both repositories are empty with one assertion.
		assertEquals(0, extensionRepository.count()+bizIdentifyCodeExtensionRepository.count());
	}
}
