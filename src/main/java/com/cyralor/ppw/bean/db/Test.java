package com.cyralor.ppw.bean.db;

/**
 * greenDAO entity of the TEST table (see TestDao): name is unique, age is NOT NULL. The id is null
 * until the row is inserted.
 */
public class Test {

    private Long id;
    private String name;
    private int age;

    /**
     * Parameter order is the column order TestDao.readEntity passes.
     */
    public Test(Long id, String name, int age) {
        this.id = id;
        this.name = name;
        this.age = age;
    }

    public Test() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
