/*
 * Holds one JSON object whose keys map onto private fields through the Google HTTP client's
 * GenericJson data binding: one nullable Double per annotated field, plus an id of the
 * non-imported type Key. When the library parses JSON into this class it fills each @Key field
 * whose name matches a key, and keys with no matching field go into the map GenericJson inherits.
 * Serialising reads the same fields back out. Each typed setter stores its argument unchanged and
 * returns this so calls can be chained. The set and clone overrides only narrow the return type to
 * this class.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Being final, this class cannot be subclassed, so the casts in set and clone only ever see this
 * class at runtime. Extending GenericJson is what lets a library JSON parser bind into the fields
 * by reflection. It also keeps unrecognised keys instead of dropping them.
 */
public final class Currencies extends GenericJson {

    @com.google.api.client.util.Key
    private Double aed;

    @com.google.api.client.util.Key
    private Double afn;

    /**
     * A name such as all is a legal Java identifier, so it can serve as both field name and JSON
     * key. Only reserved words, like the one handled near the end of the field list, need an
     * explicit key string in the annotation.
     */
    @com.google.api.client.util.Key
    private Double all;

    @com.google.api.client.util.Key
    private Double amd;

    @com.google.api.client.util.Key
    private Double ang;

    @com.google.api.client.util.Key
    private Double aoa;

    @com.google.api.client.util.Key
    private Double ars;

    @com.google.api.client.util.Key
    private Double aud;

    @com.google.api.client.util.Key
    private Double awg;

    @com.google.api.client.util.Key
    private Double azn;

    @com.google.api.client.util.Key
    private Double bam;

    @com.google.api.client.util.Key
    private Double bbd;

    @com.google.api.client.util.Key
    private Double bdt;

    @com.google.api.client.util.Key
    private Double bgn;

    @com.google.api.client.util.Key
    private Double bhd;

    @com.google.api.client.util.Key
    private Double bif;

    @com.google.api.client.util.Key
    private Double bmd;

    @com.google.api.client.util.Key
    private Double bnd;

    @com.google.api.client.util.Key
    private Double bob;

    @com.google.api.client.util.Key
    private Double brl;

    @com.google.api.client.util.Key
    private Double bsd;

    @com.google.api.client.util.Key
    private Double btc;

    @com.google.api.client.util.Key
    private Double btn;

    @com.google.api.client.util.Key
    private Double bwp;

    @com.google.api.client.util.Key
    private Double byr;

    @com.google.api.client.util.Key
    private Double bzd;

    @com.google.api.client.util.Key
    private Double cad;

    @com.google.api.client.util.Key
    private Double cdf;

    @com.google.api.client.util.Key
    private Double chf;

    @com.google.api.client.util.Key
    private Double clf;

    @com.google.api.client.util.Key
    private Double clp;

    @com.google.api.client.util.Key
    private Double cny;

    @com.google.api.client.util.Key
    private Double cop;

    @com.google.api.client.util.Key
    private Double crc;

    @com.google.api.client.util.Key
    private Double cuc;

    @com.google.api.client.util.Key
    private Double cup;

    @com.google.api.client.util.Key
    private Double cve;

    @com.google.api.client.util.Key
    private Double czk;

    @com.google.api.client.util.Key
    private Double djf;

    @com.google.api.client.util.Key
    private Double dkk;

    @com.google.api.client.util.Key
    private Double dop;

    @com.google.api.client.util.Key
    private Double dzd;

    @com.google.api.client.util.Key
    private Double eek;

    @com.google.api.client.util.Key
    private Double egp;

    @com.google.api.client.util.Key
    private Double ern;

    @com.google.api.client.util.Key
    private Double etb;

    @com.google.api.client.util.Key
    private Double eur;

    @com.google.api.client.util.Key
    private Double fjd;

    @com.google.api.client.util.Key
    private Double fkp;

    @com.google.api.client.util.Key
    private Double gbp;

    @com.google.api.client.util.Key
    private Double gel;

    @com.google.api.client.util.Key
    private Double ggp;

    @com.google.api.client.util.Key
    private Double ghs;

    @com.google.api.client.util.Key
    private Double gip;

    @com.google.api.client.util.Key
    private Double gmd;

    @com.google.api.client.util.Key
    private Double gnf;

    @com.google.api.client.util.Key
    private Double gtq;

    @com.google.api.client.util.Key
    private Double gyd;

    @com.google.api.client.util.Key
    private Double hkd;

    @com.google.api.client.util.Key
    private Double hnl;

    @com.google.api.client.util.Key
    private Double hrk;

    @com.google.api.client.util.Key
    private Double htg;

    @com.google.api.client.util.Key
    private Double huf;

    /**
     * The type Key is resolved by simple name without an import, so it is a different type from
     * the annotation. That is why every annotation in this class is written with its fully
     * qualified name. Unlike the other fields, this one is not a Double, so the library binds
     * whatever JSON structure Key declares rather than a number.
     */
    @com.google.api.client.util.Key
    private Key id;

    @com.google.api.client.util.Key
    private Double idr;

    @com.google.api.client.util.Key
    private Double ils;

    @com.google.api.client.util.Key
    private Double imp;

    @com.google.api.client.util.Key
    private Double inr;

    @com.google.api.client.util.Key
    private Double iqd;

    @com.google.api.client.util.Key
    private Double irr;

    @com.google.api.client.util.Key
    private Double isk;

    @com.google.api.client.util.Key
    private Double jep;

    @com.google.api.client.util.Key
    private Double jmd;

    @com.google.api.client.util.Key
    private Double jod;

    @com.google.api.client.util.Key
    private Double jpy;

    @com.google.api.client.util.Key
    private Double kes;

    @com.google.api.client.util.Key
    private Double kgs;

    @com.google.api.client.util.Key
    private Double khr;

    @com.google.api.client.util.Key
    private Double kmf;

    @com.google.api.client.util.Key
    private Double kpw;

    @com.google.api.client.util.Key
    private Double krw;

    @com.google.api.client.util.Key
    private Double kwd;

    @com.google.api.client.util.Key
    private Double kyd;

    @com.google.api.client.util.Key
    private Double kzt;

    @com.google.api.client.util.Key
    private Double lak;

    @com.google.api.client.util.Key
    private Double lbp;

    @com.google.api.client.util.Key
    private Double lkr;

    @com.google.api.client.util.Key
    private Double lrd;

    @com.google.api.client.util.Key
    private Double lsl;

    @com.google.api.client.util.Key
    private Double ltl;

    @com.google.api.client.util.Key
    private Double lvl;

    @com.google.api.client.util.Key
    private Double lyd;

    @com.google.api.client.util.Key
    private Double mad;

    @com.google.api.client.util.Key
    private Double mdl;

    @com.google.api.client.util.Key
    private Double mga;

    @com.google.api.client.util.Key
    private Double mkd;

    @com.google.api.client.util.Key
    private Double mmk;

    @com.google.api.client.util.Key
    private Double mnt;

    @com.google.api.client.util.Key
    private Double mop;

    @com.google.api.client.util.Key
    private Double mro;

    @com.google.api.client.util.Key
    private Double mur;

    @com.google.api.client.util.Key
    private Double mvr;

    @com.google.api.client.util.Key
    private Double mwk;

    @com.google.api.client.util.Key
    private Double mxn;

    @com.google.api.client.util.Key
    private Double myr;

    @com.google.api.client.util.Key
    private Double mzn;

    @com.google.api.client.util.Key
    private Double nad;

    @com.google.api.client.util.Key
    private Double ngn;

    @com.google.api.client.util.Key
    private Double nio;

    @com.google.api.client.util.Key
    private Double nok;

    @com.google.api.client.util.Key
    private Double npr;

    @com.google.api.client.util.Key
    private Double nzd;

    @com.google.api.client.util.Key
    private Double omr;

    @com.google.api.client.util.Key
    private Double pab;

    @com.google.api.client.util.Key
    private Double pen;

    @com.google.api.client.util.Key
    private Double pgk;

    @com.google.api.client.util.Key
    private Double php;

    @com.google.api.client.util.Key
    private Double pkr;

    @com.google.api.client.util.Key
    private Double pln;

    @com.google.api.client.util.Key
    private Double pyg;

    @com.google.api.client.util.Key
    private Double qar;

    @com.google.api.client.util.Key
    private Double ron;

    @com.google.api.client.util.Key
    private Double rsd;

    @com.google.api.client.util.Key
    private Double rub;

    @com.google.api.client.util.Key
    private Double rwf;

    @com.google.api.client.util.Key
    private Double sar;

    @com.google.api.client.util.Key
    private Double sbd;

    @com.google.api.client.util.Key
    private Double scr;

    @com.google.api.client.util.Key
    private Double sdg;

    @com.google.api.client.util.Key
    private Double sek;

    @com.google.api.client.util.Key
    private Double sgd;

    @com.google.api.client.util.Key
    private Double shp;

    @com.google.api.client.util.Key
    private Double sll;

    @com.google.api.client.util.Key
    private Double sos;

    @com.google.api.client.util.Key
    private Double srd;

    @com.google.api.client.util.Key
    private Double std;

    @com.google.api.client.util.Key
    private Double svc;

    @com.google.api.client.util.Key
    private Double syp;

    @com.google.api.client.util.Key
    private Double szl;

    @com.google.api.client.util.Key
    private Double thb;

    @com.google.api.client.util.Key
    private Double tjs;

    @com.google.api.client.util.Key
    private Double tmt;

    @com.google.api.client.util.Key
    private Double tnd;

    @com.google.api.client.util.Key
    private Double top;

    /**
     * try is a reserved word in Java and cannot name a field, so the field is called tryValue and
     * the annotation argument restores the JSON key "try". For example, {"try": 2.5} fills this
     * field, and getTry returns 2.5. Renaming the field is safe as long as the annotation string
     * stays "try".
     */
    @com.google.api.client.util.Key("try")
    private Double tryValue;

    @com.google.api.client.util.Key
    private Double ttd;

    @com.google.api.client.util.Key
    private Double twd;

    @com.google.api.client.util.Key
    private Double tzs;

    @com.google.api.client.util.Key
    private Double uah;

    @com.google.api.client.util.Key
    private Double ugx;

    @com.google.api.client.util.Key
    private Double usd;

    @com.google.api.client.util.Key
    private Double uyu;

    @com.google.api.client.util.Key
    private Double uzs;

    @com.google.api.client.util.Key
    private Double vef;

    @com.google.api.client.util.Key
    private Double vnd;

    @com.google.api.client.util.Key
    private Double vuv;

    @com.google.api.client.util.Key
    private Double wst;

    @com.google.api.client.util.Key
    private Double xaf;

    @com.google.api.client.util.Key
    private Double xag;

    @com.google.api.client.util.Key
    private Double xau;

    @com.google.api.client.util.Key
    private Double xcd;

    @com.google.api.client.util.Key
    private Double xdr;

    @com.google.api.client.util.Key
    private Double xof;

    @com.google.api.client.util.Key
    private Double xpf;

    @com.google.api.client.util.Key
    private Double yer;

    @com.google.api.client.util.Key
    private Double zar;

    @com.google.api.client.util.Key
    private Double zmk;

    @com.google.api.client.util.Key
    private Double zmw;

    /**
     * Fields are matched by name, not by position, so reordering them changes no binding. A new
     * field must carry the annotation, or the library ignores it and its JSON key falls into the
     * inherited unknown-key map instead.
     */
    @com.google.api.client.util.Key
    private Double zwl;

    /**
     * Returns the stored reference, which is null when the key was never parsed or set. Assigning
     * the result to a primitive double unboxes it and throws NullPointerException in that case, so
     * callers that need a number must check for null first.
     */
    public Double getAed() {
        return aed;
    }

    /**
     * Stores the argument with no checks: null, zero, negative values, NaN and infinities are all
     * kept as given. It returns this, so new Currencies().setAed(2.5).setAfn(1.0) builds an
     * instance in one expression, with both fields set and every other field still null.
     */
    public Currencies setAed(Double aed) {
        this.aed = aed;
        return this;
    }

    public Double getAfn() {
        return afn;
    }

    public Currencies setAfn(Double afn) {
        this.afn = afn;
        return this;
    }

    public Double getAll() {
        return all;
    }

    public Currencies setAll(Double all) {
        this.all = all;
        return this;
    }

    public Double getAmd() {
        return amd;
    }

    public Currencies setAmd(Double amd) {
        this.amd = amd;
        return this;
    }

    public Double getAng() {
        return ang;
    }

    public Currencies setAng(Double ang) {
        this.ang = ang;
        return this;
    }

    public Double getAoa() {
        return aoa;
    }

    public Currencies setAoa(Double aoa) {
        this.aoa = aoa;
        return this;
    }

    public Double getArs() {
        return ars;
    }

    public Currencies setArs(Double ars) {
        this.ars = ars;
        return this;
    }

    public Double getAud() {
        return aud;
    }

    public Currencies setAud(Double aud) {
        this.aud = aud;
        return this;
    }

    public Double getAwg() {
        return awg;
    }

    public Currencies setAwg(Double awg) {
        this.awg = awg;
        return this;
    }

    public Double getAzn() {
        return azn;
    }

    public Currencies setAzn(Double azn) {
        this.azn = azn;
        return this;
    }

    public Double getBam() {
        return bam;
    }

    public Currencies setBam(Double bam) {
        this.bam = bam;
        return this;
    }

    public Double getBbd() {
        return bbd;
    }

    public Currencies setBbd(Double bbd) {
        this.bbd = bbd;
        return this;
    }

    public Double getBdt() {
        return bdt;
    }

    public Currencies setBdt(Double bdt) {
        this.bdt = bdt;
        return this;
    }

    public Double getBgn() {
        return bgn;
    }

    public Currencies setBgn(Double bgn) {
        this.bgn = bgn;
        return this;
    }

    public Double getBhd() {
        return bhd;
    }

    public Currencies setBhd(Double bhd) {
        this.bhd = bhd;
        return this;
    }

    public Double getBif() {
        return bif;
    }

    public Currencies setBif(Double bif) {
        this.bif = bif;
        return this;
    }

    public Double getBmd() {
        return bmd;
    }

    public Currencies setBmd(Double bmd) {
        this.bmd = bmd;
        return this;
    }

    public Double getBnd() {
        return bnd;
    }

    public Currencies setBnd(Double bnd) {
        this.bnd = bnd;
        return this;
    }

    public Double getBob() {
        return bob;
    }

    public Currencies setBob(Double bob) {
        this.bob = bob;
        return this;
    }

    public Double getBrl() {
        return brl;
    }

    public Currencies setBrl(Double brl) {
        this.brl = brl;
        return this;
    }

    public Double getBsd() {
        return bsd;
    }

    public Currencies setBsd(Double bsd) {
        this.bsd = bsd;
        return this;
    }

    public Double getBtc() {
        return btc;
    }

    public Currencies setBtc(Double btc) {
        this.btc = btc;
        return this;
    }

    public Double getBtn() {
        return btn;
    }

    public Currencies setBtn(Double btn) {
        this.btn = btn;
        return this;
    }

    public Double getBwp() {
        return bwp;
    }

    public Currencies setBwp(Double bwp) {
        this.bwp = bwp;
        return this;
    }

    public Double getByr() {
        return byr;
    }

    public Currencies setByr(Double byr) {
        this.byr = byr;
        return this;
    }

    public Double getBzd() {
        return bzd;
    }

    public Currencies setBzd(Double bzd) {
        this.bzd = bzd;
        return this;
    }

    public Double getCad() {
        return cad;
    }

    public Currencies setCad(Double cad) {
        this.cad = cad;
        return this;
    }

    public Double getCdf() {
        return cdf;
    }

    public Currencies setCdf(Double cdf) {
        this.cdf = cdf;
        return this;
    }

    public Double getChf() {
        return chf;
    }

    public Currencies setChf(Double chf) {
        this.chf = chf;
        return this;
    }

    public Double getClf() {
        return clf;
    }

    public Currencies setClf(Double clf) {
        this.clf = clf;
        return this;
    }

    public Double getClp() {
        return clp;
    }

    public Currencies setClp(Double clp) {
        this.clp = clp;
        return this;
    }

    public Double getCny() {
        return cny;
    }

    public Currencies setCny(Double cny) {
        this.cny = cny;
        return this;
    }

    public Double getCop() {
        return cop;
    }

    public Currencies setCop(Double cop) {
        this.cop = cop;
        return this;
    }

    public Double getCrc() {
        return crc;
    }

    public Currencies setCrc(Double crc) {
        this.crc = crc;
        return this;
    }

    public Double getCuc() {
        return cuc;
    }

    public Currencies setCuc(Double cuc) {
        this.cuc = cuc;
        return this;
    }

    public Double getCup() {
        return cup;
    }

    public Currencies setCup(Double cup) {
        this.cup = cup;
        return this;
    }

    public Double getCve() {
        return cve;
    }

    public Currencies setCve(Double cve) {
        this.cve = cve;
        return this;
    }

    public Double getCzk() {
        return czk;
    }

    public Currencies setCzk(Double czk) {
        this.czk = czk;
        return this;
    }

    public Double getDjf() {
        return djf;
    }

    public Currencies setDjf(Double djf) {
        this.djf = djf;
        return this;
    }

    public Double getDkk() {
        return dkk;
    }

    public Currencies setDkk(Double dkk) {
        this.dkk = dkk;
        return this;
    }

    public Double getDop() {
        return dop;
    }

    public Currencies setDop(Double dop) {
        this.dop = dop;
        return this;
    }

    public Double getDzd() {
        return dzd;
    }

    public Currencies setDzd(Double dzd) {
        this.dzd = dzd;
        return this;
    }

    public Double getEek() {
        return eek;
    }

    public Currencies setEek(Double eek) {
        this.eek = eek;
        return this;
    }

    public Double getEgp() {
        return egp;
    }

    public Currencies setEgp(Double egp) {
        this.egp = egp;
        return this;
    }

    public Double getErn() {
        return ern;
    }

    public Currencies setErn(Double ern) {
        this.ern = ern;
        return this;
    }

    public Double getEtb() {
        return etb;
    }

    public Currencies setEtb(Double etb) {
        this.etb = etb;
        return this;
    }

    public Double getEur() {
        return eur;
    }

    /**
     * Replaces any earlier value, whether it came from parsing, from set(String, Object), or from
     * an earlier call here. The last write wins, and nothing records the previous value.
     */
    public Currencies setEur(Double eur) {
        this.eur = eur;
        return this;
    }

    public Double getFjd() {
        return fjd;
    }

    public Currencies setFjd(Double fjd) {
        this.fjd = fjd;
        return this;
    }

    public Double getFkp() {
        return fkp;
    }

    public Currencies setFkp(Double fkp) {
        this.fkp = fkp;
        return this;
    }

    public Double getGbp() {
        return gbp;
    }

    public Currencies setGbp(Double gbp) {
        this.gbp = gbp;
        return this;
    }

    public Double getGel() {
        return gel;
    }

    public Currencies setGel(Double gel) {
        this.gel = gel;
        return this;
    }

    public Double getGgp() {
        return ggp;
    }

    public Currencies setGgp(Double ggp) {
        this.ggp = ggp;
        return this;
    }

    public Double getGhs() {
        return ghs;
    }

    public Currencies setGhs(Double ghs) {
        this.ghs = ghs;
        return this;
    }

    public Double getGip() {
        return gip;
    }

    public Currencies setGip(Double gip) {
        this.gip = gip;
        return this;
    }

    public Double getGmd() {
        return gmd;
    }

    public Currencies setGmd(Double gmd) {
        this.gmd = gmd;
        return this;
    }

    public Double getGnf() {
        return gnf;
    }

    public Currencies setGnf(Double gnf) {
        this.gnf = gnf;
        return this;
    }

    public Double getGtq() {
        return gtq;
    }

    public Currencies setGtq(Double gtq) {
        this.gtq = gtq;
        return this;
    }

    public Double getGyd() {
        return gyd;
    }

    public Currencies setGyd(Double gyd) {
        this.gyd = gyd;
        return this;
    }

    public Double getHkd() {
        return hkd;
    }

    public Currencies setHkd(Double hkd) {
        this.hkd = hkd;
        return this;
    }

    public Double getHnl() {
        return hnl;
    }

    public Currencies setHnl(Double hnl) {
        this.hnl = hnl;
        return this;
    }

    public Double getHrk() {
        return hrk;
    }

    public Currencies setHrk(Double hrk) {
        this.hrk = hrk;
        return this;
    }

    public Double getHtg() {
        return htg;
    }

    public Currencies setHtg(Double htg) {
        this.htg = htg;
        return this;
    }

    public Double getHuf() {
        return huf;
    }

    public Currencies setHuf(Double huf) {
        this.huf = huf;
        return this;
    }

    /**
     * Returns the id object itself. Any change a caller makes through that reference shows up in
     * this instance too, because the getter makes no copy.
     */
    public Key getId() {
        return id;
    }

    /**
     * Keeps the given reference rather than a copy, so this instance and the caller share one id
     * object after the call. Passing null clears the field.
     */
    public Currencies setId(Key id) {
        this.id = id;
        return this;
    }

    public Double getIdr() {
        return idr;
    }

    public Currencies setIdr(Double idr) {
        this.idr = idr;
        return this;
    }

    public Double getIls() {
        return ils;
    }

    public Currencies setIls(Double ils) {
        this.ils = ils;
        return this;
    }

    public Double getImp() {
        return imp;
    }

    public Currencies setImp(Double imp) {
        this.imp = imp;
        return this;
    }

    public Double getInr() {
        return inr;
    }

    public Currencies setInr(Double inr) {
        this.inr = inr;
        return this;
    }

    public Double getIqd() {
        return iqd;
    }

    public Currencies setIqd(Double iqd) {
        this.iqd = iqd;
        return this;
    }

    public Double getIrr() {
        return irr;
    }

    public Currencies setIrr(Double irr) {
        this.irr = irr;
        return this;
    }

    public Double getIsk() {
        return isk;
    }

    public Currencies setIsk(Double isk) {
        this.isk = isk;
        return this;
    }

    public Double getJep() {
        return jep;
    }

    public Currencies setJep(Double jep) {
        this.jep = jep;
        return this;
    }

    public Double getJmd() {
        return jmd;
    }

    public Currencies setJmd(Double jmd) {
        this.jmd = jmd;
        return this;
    }

    public Double getJod() {
        return jod;
    }

    public Currencies setJod(Double jod) {
        this.jod = jod;
        return this;
    }

    public Double getJpy() {
        return jpy;
    }

    public Currencies setJpy(Double jpy) {
        this.jpy = jpy;
        return this;
    }

    public Double getKes() {
        return kes;
    }

    public Currencies setKes(Double kes) {
        this.kes = kes;
        return this;
    }

    public Double getKgs() {
        return kgs;
    }

    public Currencies setKgs(Double kgs) {
        this.kgs = kgs;
        return this;
    }

    public Double getKhr() {
        return khr;
    }

    public Currencies setKhr(Double khr) {
        this.khr = khr;
        return this;
    }

    public Double getKmf() {
        return kmf;
    }

    public Currencies setKmf(Double kmf) {
        this.kmf = kmf;
        return this;
    }

    public Double getKpw() {
        return kpw;
    }

    public Currencies setKpw(Double kpw) {
        this.kpw = kpw;
        return this;
    }

    public Double getKrw() {
        return krw;
    }

    public Currencies setKrw(Double krw) {
        this.krw = krw;
        return this;
    }

    public Double getKwd() {
        return kwd;
    }

    public Currencies setKwd(Double kwd) {
        this.kwd = kwd;
        return this;
    }

    public Double getKyd() {
        return kyd;
    }

    public Currencies setKyd(Double kyd) {
        this.kyd = kyd;
        return this;
    }

    public Double getKzt() {
        return kzt;
    }

    public Currencies setKzt(Double kzt) {
        this.kzt = kzt;
        return this;
    }

    public Double getLak() {
        return lak;
    }

    public Currencies setLak(Double lak) {
        this.lak = lak;
        return this;
    }

    public Double getLbp() {
        return lbp;
    }

    public Currencies setLbp(Double lbp) {
        this.lbp = lbp;
        return this;
    }

    public Double getLkr() {
        return lkr;
    }

    public Currencies setLkr(Double lkr) {
        this.lkr = lkr;
        return this;
    }

    public Double getLrd() {
        return lrd;
    }

    public Currencies setLrd(Double lrd) {
        this.lrd = lrd;
        return this;
    }

    public Double getLsl() {
        return lsl;
    }

    public Currencies setLsl(Double lsl) {
        this.lsl = lsl;
        return this;
    }

    public Double getLtl() {
        return ltl;
    }

    public Currencies setLtl(Double ltl) {
        this.ltl = ltl;
        return this;
    }

    public Double getLvl() {
        return lvl;
    }

    public Currencies setLvl(Double lvl) {
        this.lvl = lvl;
        return this;
    }

    public Double getLyd() {
        return lyd;
    }

    public Currencies setLyd(Double lyd) {
        this.lyd = lyd;
        return this;
    }

    public Double getMad() {
        return mad;
    }

    public Currencies setMad(Double mad) {
        this.mad = mad;
        return this;
    }

    public Double getMdl() {
        return mdl;
    }

    public Currencies setMdl(Double mdl) {
        this.mdl = mdl;
        return this;
    }

    public Double getMga() {
        return mga;
    }

    public Currencies setMga(Double mga) {
        this.mga = mga;
        return this;
    }

    public Double getMkd() {
        return mkd;
    }

    public Currencies setMkd(Double mkd) {
        this.mkd = mkd;
        return this;
    }

    public Double getMmk() {
        return mmk;
    }

    public Currencies setMmk(Double mmk) {
        this.mmk = mmk;
        return this;
    }

    public Double getMnt() {
        return mnt;
    }

    public Currencies setMnt(Double mnt) {
        this.mnt = mnt;
        return this;
    }

    public Double getMop() {
        return mop;
    }

    public Currencies setMop(Double mop) {
        this.mop = mop;
        return this;
    }

    public Double getMro() {
        return mro;
    }

    public Currencies setMro(Double mro) {
        this.mro = mro;
        return this;
    }

    public Double getMur() {
        return mur;
    }

    public Currencies setMur(Double mur) {
        this.mur = mur;
        return this;
    }

    public Double getMvr() {
        return mvr;
    }

    public Currencies setMvr(Double mvr) {
        this.mvr = mvr;
        return this;
    }

    public Double getMwk() {
        return mwk;
    }

    public Currencies setMwk(Double mwk) {
        this.mwk = mwk;
        return this;
    }

    public Double getMxn() {
        return mxn;
    }

    public Currencies setMxn(Double mxn) {
        this.mxn = mxn;
        return this;
    }

    public Double getMyr() {
        return myr;
    }

    public Currencies setMyr(Double myr) {
        this.myr = myr;
        return this;
    }

    public Double getMzn() {
        return mzn;
    }

    public Currencies setMzn(Double mzn) {
        this.mzn = mzn;
        return this;
    }

    public Double getNad() {
        return nad;
    }

    public Currencies setNad(Double nad) {
        this.nad = nad;
        return this;
    }

    public Double getNgn() {
        return ngn;
    }

    public Currencies setNgn(Double ngn) {
        this.ngn = ngn;
        return this;
    }

    public Double getNio() {
        return nio;
    }

    public Currencies setNio(Double nio) {
        this.nio = nio;
        return this;
    }

    public Double getNok() {
        return nok;
    }

    public Currencies setNok(Double nok) {
        this.nok = nok;
        return this;
    }

    public Double getNpr() {
        return npr;
    }

    public Currencies setNpr(Double npr) {
        this.npr = npr;
        return this;
    }

    public Double getNzd() {
        return nzd;
    }

    public Currencies setNzd(Double nzd) {
        this.nzd = nzd;
        return this;
    }

    public Double getOmr() {
        return omr;
    }

    public Currencies setOmr(Double omr) {
        this.omr = omr;
        return this;
    }

    public Double getPab() {
        return pab;
    }

    public Currencies setPab(Double pab) {
        this.pab = pab;
        return this;
    }

    public Double getPen() {
        return pen;
    }

    public Currencies setPen(Double pen) {
        this.pen = pen;
        return this;
    }

    public Double getPgk() {
        return pgk;
    }

    public Currencies setPgk(Double pgk) {
        this.pgk = pgk;
        return this;
    }

    public Double getPhp() {
        return php;
    }

    public Currencies setPhp(Double php) {
        this.php = php;
        return this;
    }

    public Double getPkr() {
        return pkr;
    }

    public Currencies setPkr(Double pkr) {
        this.pkr = pkr;
        return this;
    }

    public Double getPln() {
        return pln;
    }

    public Currencies setPln(Double pln) {
        this.pln = pln;
        return this;
    }

    public Double getPyg() {
        return pyg;
    }

    public Currencies setPyg(Double pyg) {
        this.pyg = pyg;
        return this;
    }

    public Double getQar() {
        return qar;
    }

    public Currencies setQar(Double qar) {
        this.qar = qar;
        return this;
    }

    public Double getRon() {
        return ron;
    }

    public Currencies setRon(Double ron) {
        this.ron = ron;
        return this;
    }

    public Double getRsd() {
        return rsd;
    }

    public Currencies setRsd(Double rsd) {
        this.rsd = rsd;
        return this;
    }

    public Double getRub() {
        return rub;
    }

    public Currencies setRub(Double rub) {
        this.rub = rub;
        return this;
    }

    public Double getRwf() {
        return rwf;
    }

    public Currencies setRwf(Double rwf) {
        this.rwf = rwf;
        return this;
    }

    public Double getSar() {
        return sar;
    }

    public Currencies setSar(Double sar) {
        this.sar = sar;
        return this;
    }

    public Double getSbd() {
        return sbd;
    }

    public Currencies setSbd(Double sbd) {
        this.sbd = sbd;
        return this;
    }

    public Double getScr() {
        return scr;
    }

    public Currencies setScr(Double scr) {
        this.scr = scr;
        return this;
    }

    public Double getSdg() {
        return sdg;
    }

    public Currencies setSdg(Double sdg) {
        this.sdg = sdg;
        return this;
    }

    public Double getSek() {
        return sek;
    }

    public Currencies setSek(Double sek) {
        this.sek = sek;
        return this;
    }

    public Double getSgd() {
        return sgd;
    }

    public Currencies setSgd(Double sgd) {
        this.sgd = sgd;
        return this;
    }

    public Double getShp() {
        return shp;
    }

    public Currencies setShp(Double shp) {
        this.shp = shp;
        return this;
    }

    public Double getSll() {
        return sll;
    }

    public Currencies setSll(Double sll) {
        this.sll = sll;
        return this;
    }

    public Double getSos() {
        return sos;
    }

    public Currencies setSos(Double sos) {
        this.sos = sos;
        return this;
    }

    public Double getSrd() {
        return srd;
    }

    public Currencies setSrd(Double srd) {
        this.srd = srd;
        return this;
    }

    public Double getStd() {
        return std;
    }

    public Currencies setStd(Double std) {
        this.std = std;
        return this;
    }

    public Double getSvc() {
        return svc;
    }

    public Currencies setSvc(Double svc) {
        this.svc = svc;
        return this;
    }

    public Double getSyp() {
        return syp;
    }

    public Currencies setSyp(Double syp) {
        this.syp = syp;
        return this;
    }

    public Double getSzl() {
        return szl;
    }

    public Currencies setSzl(Double szl) {
        this.szl = szl;
        return this;
    }

    public Double getThb() {
        return thb;
    }

    public Currencies setThb(Double thb) {
        this.thb = thb;
        return this;
    }

    public Double getTjs() {
        return tjs;
    }

    public Currencies setTjs(Double tjs) {
        this.tjs = tjs;
        return this;
    }

    public Double getTmt() {
        return tmt;
    }

    public Currencies setTmt(Double tmt) {
        this.tmt = tmt;
        return this;
    }

    public Double getTnd() {
        return tnd;
    }

    public Currencies setTnd(Double tnd) {
        this.tnd = tnd;
        return this;
    }

    /**
     * The field name, JSON key and accessor names all match here. This contrasts with the pair
     * below, where the accessors use "Try" but the field is tryValue.
     */
    public Double getTop() {
        return top;
    }

    public Currencies setTop(Double top) {
        this.top = top;
        return this;
    }

    /**
     * Reads tryValue, the field bound to the JSON key "try". The getter is named for the key
     * rather than the field so it lines up with the other accessors.
     */
    public Double getTry() {
        return tryValue;
    }

    /**
     * Writes tryValue. The value will be emitted under "try" when this object is serialised,
     * because the annotation, not the field name, decides the key.
     */
    public Currencies setTry(Double tryValue) {
        this.tryValue = tryValue;
        return this;
    }

    public Double getTtd() {
        return ttd;
    }

    public Currencies setTtd(Double ttd) {
        this.ttd = ttd;
        return this;
    }

    public Double getTwd() {
        return twd;
    }

    public Currencies setTwd(Double twd) {
        this.twd = twd;
        return this;
    }

    public Double getTzs() {
        return tzs;
    }

    public Currencies setTzs(Double tzs) {
        this.tzs = tzs;
        return this;
    }

    public Double getUah() {
        return uah;
    }

    public Currencies setUah(Double uah) {
        this.uah = uah;
        return this;
    }

    public Double getUgx() {
        return ugx;
    }

    public Currencies setUgx(Double ugx) {
        this.ugx = ugx;
        return this;
    }

    /**
     * Double is immutable, so handing out the stored reference cannot let a caller change this
     * field's value. Only the setter or set(String, Object) can replace it.
     */
    public Double getUsd() {
        return usd;
    }

    /**
     * A primitive argument such as setUsd(1.0) is autoboxed to Double before storage. An int
     * literal like 1 does not compile here, because Java will not widen and box in one step for
     * this parameter type.
     */
    public Currencies setUsd(Double usd) {
        this.usd = usd;
        return this;
    }

    public Double getUyu() {
        return uyu;
    }

    public Currencies setUyu(Double uyu) {
        this.uyu = uyu;
        return this;
    }

    public Double getUzs() {
        return uzs;
    }

    public Currencies setUzs(Double uzs) {
        this.uzs = uzs;
        return this;
    }

    public Double getVef() {
        return vef;
    }

    public Currencies setVef(Double vef) {
        this.vef = vef;
        return this;
    }

    public Double getVnd() {
        return vnd;
    }

    public Currencies setVnd(Double vnd) {
        this.vnd = vnd;
        return this;
    }

    public Double getVuv() {
        return vuv;
    }

    public Currencies setVuv(Double vuv) {
        this.vuv = vuv;
        return this;
    }

    public Double getWst() {
        return wst;
    }

    public Currencies setWst(Double wst) {
        this.wst = wst;
        return this;
    }

    public Double getXaf() {
        return xaf;
    }

    public Currencies setXaf(Double xaf) {
        this.xaf = xaf;
        return this;
    }

    public Double getXag() {
        return xag;
    }

    public Currencies setXag(Double xag) {
        this.xag = xag;
        return this;
    }

    public Double getXau() {
        return xau;
    }

    public Currencies setXau(Double xau) {
        this.xau = xau;
        return this;
    }

    public Double getXcd() {
        return xcd;
    }

    public Currencies setXcd(Double xcd) {
        this.xcd = xcd;
        return this;
    }

    public Double getXdr() {
        return xdr;
    }

    public Currencies setXdr(Double xdr) {
        this.xdr = xdr;
        return this;
    }

    public Double getXof() {
        return xof;
    }

    public Currencies setXof(Double xof) {
        this.xof = xof;
        return this;
    }

    public Double getXpf() {
        return xpf;
    }

    public Currencies setXpf(Double xpf) {
        this.xpf = xpf;
        return this;
    }

    public Double getYer() {
        return yer;
    }

    public Currencies setYer(Double yer) {
        this.yer = yer;
        return this;
    }

    public Double getZar() {
        return zar;
    }

    public Currencies setZar(Double zar) {
        this.zar = zar;
        return this;
    }

    public Double getZmk() {
        return zmk;
    }

    public Currencies setZmk(Double zmk) {
        this.zmk = zmk;
        return this;
    }

    public Double getZmw() {
        return zmw;
    }

    public Currencies setZmw(Double zmw) {
        this.zmw = zmw;
        return this;
    }

    /**
     * This getter ends the run of accessor pairs. Every annotated field has its own getter and
     * setter, and each getter only reads its field.
     */
    public Double getZwl() {
        return zwl;
    }

    /**
     * Like every typed setter, this writes the field directly and never consults the inherited
     * unknown-key map. A value stored there under the same key by other means stays where it is.
     */
    public Currencies setZwl(Double zwl) {
        this.zwl = zwl;
        return this;
    }

    /**
     * Routes through GenericData.set, which looks up a field whose JSON key equals fieldName. If
     * one exists, the value is written into that field by reflection; otherwise it goes into the
     * inherited unknown-key map. For example, set("usd", 4.0) changes what getUsd returns, while
     * set("USD", 4.0) matches no field under the default case-sensitive lookup and lands in the
     * map. Passing a non-Double for a Double field, such as an Integer, makes the reflective write
     * fail with IllegalArgumentException.
     */
    @Override
    public Currencies set(String fieldName, Object value) {
        // The superclass returns the same instance it was called on, so this cast always succeeds.
        // It only exists so chains like set("aed", 1.0).setAfn(2.0) keep the concrete type.
        return (Currencies) super.set(fieldName, value);
    }

    /**
     * The override narrows the return type from GenericJson to this class so callers need no cast.
     * How fields and unknown keys are copied is left entirely to the superclass implementation.
     */
    @Override
    public Currencies clone() {
        // The superclass clone produces an object of the same runtime class, and this class is
        // final, so the cast to Currencies cannot fail.
        return (Currencies) super.clone();
    }

}
