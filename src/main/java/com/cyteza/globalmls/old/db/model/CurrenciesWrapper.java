/*
 * Holds one value per lowercase currency code as a Realm model object, with every value stored as
 * a primitive double. The list constructor walks CurrencyWrapper entries and copies each entry's
 * value into the field matching its type string, but its switch recognizes just the USD and MXN
 * codes, so every other field starts at 0.0. The public getX methods do not read fields directly;
 * they call the realmGet$ accessors, and writes go through realmSet$. Routing access this way lets
 * a Realm proxy subclass redirect reads and writes to the database, while on a plain instance the
 * accessors just read and assign the backing fields.
 */
package com.cyteza.globalmls.old.db.model;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_CurrenciesWrapperRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

/**
 * Extending RealmObject makes this a Realm model class, and the implemented proxy interface
 * declares the realmGet$ and realmSet$ pairs defined below. Those pairs are the one path to the
 * fields used elsewhere in the class: the getters and the list constructor never touch a field
 * directly. Keep any new field on the same pattern so that reads and writes stay routed through
 * its accessors.
 */
public class CurrenciesWrapper extends RealmObject
    implements com_cyteza_globalmls_old_db_model_CurrenciesWrapperRealmProxyInterface {
  /**
   * Each value is a primitive double, so a fresh instance holds 0.0 for every code, and nothing
   * here records whether a value was ever assigned. A caller reading 0.0 therefore cannot tell a
   * missing value from a stored zero. The fields are listed alphabetically by code, and the
   * getter, realmGet$ and realmSet$ blocks below follow the same order, so a field's three methods
   * are easy to find.
   */
  private double aed;
  private double afn;
  /**
   * The field named all holds a single double like its neighbours; its getter getAll returns that
   * one value, not a collection of every code.
   */
  private double all;
  private double amd;
  private double ang;
  private double aoa;
  private double ars;
  private double aud;
  private double awg;
  private double azn;
  private double bam;
  private double bbd;
  private double bdt;
  private double bgn;
  private double bhd;
  private double bif;
  private double bmd;
  private double bnd;
  private double bob;
  private double brl;
  private double bsd;
  private double btc;
  private double btn;
  private double bwp;
  private double byr;
  private double bzd;
  private double cad;
  private double cdf;
  private double chf;
  private double clf;
  private double clp;
  private double cny;
  private double cop;
  private double crc;
  private double cuc;
  private double cup;
  private double cve;
  private double czk;
  private double djf;
  private double dkk;
  private double dop;
  private double dzd;
  private double eek;
  private double egp;
  private double ern;
  private double etb;
  /**
   * Not touched by the list constructor, because its switch skips an entry typed "EUR". The field
   * stays 0.0 unless realmSet$eur is called.
   */
  private double eur;
  private double fjd;
  private double fkp;
  private double gbp;
  private double gel;
  private double ggp;
  private double ghs;
  private double gip;
  private double gmd;
  private double gnf;
  private double gtq;
  private double gyd;
  private double hkd;
  private double hnl;
  private double hrk;
  private double htg;
  private double huf;
  private double idr;
  private double ils;
  private double imp;
  private double inr;
  private double iqd;
  private double irr;
  private double isk;
  private double jep;
  private double jmd;
  private double jod;
  private double jpy;
  private double kes;
  private double kgs;
  private double khr;
  private double kmf;
  private double kpw;
  private double krw;
  private double kwd;
  private double kyd;
  private double kzt;
  private double lak;
  private double lbp;
  private double lkr;
  private double lrd;
  private double lsl;
  private double ltl;
  private double lvl;
  private double lyd;
  private double mad;
  private double mdl;
  private double mga;
  private double mkd;
  private double mmk;
  private double mnt;
  private double mop;
  private double mro;
  private double mur;
  private double mvr;
  private double mwk;
  /**
   * Filled by the list constructor when an entry's type equals "MXN" exactly; otherwise it keeps
   * its default 0.0.
   */
  private double mxn;
  private double myr;
  private double mzn;
  private double nad;
  private double ngn;
  private double nio;
  private double nok;
  private double npr;
  private double nzd;
  private double omr;
  private double pab;
  private double pen;
  private double pgk;
  private double php;
  private double pkr;
  private double pln;
  private double pyg;
  private double qar;
  private double ron;
  private double rsd;
  private double rub;
  private double rwf;
  private double sar;
  private double sbd;
  private double scr;
  private double sdg;
  private double sek;
  private double sgd;
  private double shp;
  private double sll;
  private double sos;
  private double srd;
  private double std;
  private double svc;
  private double syp;
  private double szl;
  private double thb;
  private double tjs;
  private double tmt;
  private double tnd;
  private double top;
  private double ttd;
  private double twd;
  private double tzs;
  private double uah;
  private double ugx;
  /**
   * Filled by the list constructor when an entry's type equals "USD" exactly; together with mxn,
   * this is one of the two fields that constructor can set.
   */
  private double usd;
  private double uyu;
  private double uzs;
  private double vef;
  private double vnd;
  private double vuv;
  private double wst;
  private double xaf;
  private double xag;
  private double xau;
  private double xcd;
  private double xdr;
  private double xof;
  private double xpf;
  private double yer;
  private double zar;
  private double zmk;
  private double zmw;
  /**
   * Like every field except usd and mxn, this one has no case in the list constructor's switch, so
   * filling it from a list requires adding one.
   */
  private double zwl;

  /**
   * No-argument constructor, which Realm model classes are required to have. Built with new, the
   * object is an unmanaged plain instance: all its fields start at 0.0, and its accessors read and
   * write those fields in memory.
   */
  public CurrenciesWrapper() {
    // Only a Realm proxy subclass passes this test, and for such an object the context is injected
    // before anything else runs. A plain instance skips the call.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Builds an instance from a list of CurrencyWrapper entries, routing each entry's value to a
   * field chosen by its type string. Example: entries USD 1.0, MXN 18.5, EUR 0.9 and then USD 1.1
   * leave usd at 1.1 and mxn at 18.5, while eur, like every other field, stays 0.0. The list is
   * only read and never kept, so later changes to it do not affect this object.
   */
  public CurrenciesWrapper(List<CurrencyWrapper> cs) {
    // The injection comes before the loop because the loop calls realmSet$ methods. On a proxy
    // subclass those calls dispatch to its overriding setters, which then run with the context
    // already in place.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // A null list throws NullPointerException from the enhanced for loop, and an empty list leaves
    // every field at 0.0. Entries are applied in list order, so a duplicate's position decides
    // which value survives.
    for (CurrencyWrapper c : cs) {
      // The type string is the switch key. If getType returns null, switching on it throws
      // NullPointerException and construction fails.
      String code = c.getType();
      // A String switch compares with equals, so matching is exact and case-sensitive: "usd" or "
      // USD" match nothing. There is no default branch, so an unrecognized code is skipped without
      // any error rather than rejected.
      switch (code) {
        case "USD":
          // Each match overwrites the field, so with two USD entries the later one wins; for
          // example, 1.0 followed by 1.1 leaves 1.1.
          realmSet$usd(c.getValue());
          break;
        case "MXN":
          // Repeated MXN entries follow the same overwrite rule as USD, so the last one in the
          // list is kept.
          realmSet$mxn(c.getValue());
          break;
      }
    }
  }


  /**
   * Getters call realmGet$ instead of returning the field. When the object is a managed proxy, the
   * override fetches the stored value from the database; on a plain instance the call returns the
   * in-memory field. Every getter below follows this delegation pattern.
   */
  public double getAed() {
    return realmGet$aed();
  }

  public double getAfn() {
    return realmGet$afn();
  }

  /**
   * Returns the double held in the field named all, not a total or collection of the other values.
   */
  public double getAll() {
    return realmGet$all();
  }

  public double getAmd() {
    return realmGet$amd();
  }

  public double getAng() {
    return realmGet$ang();
  }

  public double getAoa() {
    return realmGet$aoa();
  }

  public double getArs() {
    return realmGet$ars();
  }

  public double getAud() {
    return realmGet$aud();
  }

  public double getAwg() {
    return realmGet$awg();
  }

  public double getAzn() {
    return realmGet$azn();
  }

  public double getBam() {
    return realmGet$bam();
  }

  public double getBbd() {
    return realmGet$bbd();
  }

  public double getBdt() {
    return realmGet$bdt();
  }

  public double getBgn() {
    return realmGet$bgn();
  }

  public double getBhd() {
    return realmGet$bhd();
  }

  public double getBif() {
    return realmGet$bif();
  }

  public double getBmd() {
    return realmGet$bmd();
  }

  public double getBnd() {
    return realmGet$bnd();
  }

  public double getBob() {
    return realmGet$bob();
  }

  public double getBrl() {
    return realmGet$brl();
  }

  public double getBsd() {
    return realmGet$bsd();
  }

  public double getBtc() {
    return realmGet$btc();
  }

  public double getBtn() {
    return realmGet$btn();
  }

  public double getBwp() {
    return realmGet$bwp();
  }

  public double getByr() {
    return realmGet$byr();
  }

  public double getBzd() {
    return realmGet$bzd();
  }

  public double getCad() {
    return realmGet$cad();
  }

  public double getCdf() {
    return realmGet$cdf();
  }

  public double getChf() {
    return realmGet$chf();
  }

  public double getClf() {
    return realmGet$clf();
  }

  public double getClp() {
    return realmGet$clp();
  }

  public double getCny() {
    return realmGet$cny();
  }

  public double getCop() {
    return realmGet$cop();
  }

  public double getCrc() {
    return realmGet$crc();
  }

  public double getCuc() {
    return realmGet$cuc();
  }

  public double getCup() {
    return realmGet$cup();
  }

  public double getCve() {
    return realmGet$cve();
  }

  public double getCzk() {
    return realmGet$czk();
  }

  public double getDjf() {
    return realmGet$djf();
  }

  public double getDkk() {
    return realmGet$dkk();
  }

  public double getDop() {
    return realmGet$dop();
  }

  public double getDzd() {
    return realmGet$dzd();
  }

  public double getEek() {
    return realmGet$eek();
  }

  public double getEgp() {
    return realmGet$egp();
  }

  public double getErn() {
    return realmGet$ern();
  }

  public double getEtb() {
    return realmGet$etb();
  }

  /**
   * For an instance built from a list, this returns 0.0 even if the list had an entry typed "EUR",
   * because the list constructor matches only USD and MXN.
   */
  public double getEur() {
    return realmGet$eur();
  }

  public double getFjd() {
    return realmGet$fjd();
  }

  public double getFkp() {
    return realmGet$fkp();
  }

  public double getGbp() {
    return realmGet$gbp();
  }

  public double getGel() {
    return realmGet$gel();
  }

  public double getGgp() {
    return realmGet$ggp();
  }

  public double getGhs() {
    return realmGet$ghs();
  }

  public double getGip() {
    return realmGet$gip();
  }

  public double getGmd() {
    return realmGet$gmd();
  }

  public double getGnf() {
    return realmGet$gnf();
  }

  public double getGtq() {
    return realmGet$gtq();
  }

  public double getGyd() {
    return realmGet$gyd();
  }

  public double getHkd() {
    return realmGet$hkd();
  }

  public double getHnl() {
    return realmGet$hnl();
  }

  public double getHrk() {
    return realmGet$hrk();
  }

  public double getHtg() {
    return realmGet$htg();
  }

  public double getHuf() {
    return realmGet$huf();
  }

  public double getIdr() {
    return realmGet$idr();
  }

  public double getIls() {
    return realmGet$ils();
  }

  public double getImp() {
    return realmGet$imp();
  }

  public double getInr() {
    return realmGet$inr();
  }

  public double getIqd() {
    return realmGet$iqd();
  }

  public double getIrr() {
    return realmGet$irr();
  }

  public double getIsk() {
    return realmGet$isk();
  }

  public double getJep() {
    return realmGet$jep();
  }

  public double getJmd() {
    return realmGet$jmd();
  }

  public double getJod() {
    return realmGet$jod();
  }

  public double getJpy() {
    return realmGet$jpy();
  }

  public double getKes() {
    return realmGet$kes();
  }

  public double getKgs() {
    return realmGet$kgs();
  }

  public double getKhr() {
    return realmGet$khr();
  }

  public double getKmf() {
    return realmGet$kmf();
  }

  public double getKpw() {
    return realmGet$kpw();
  }

  public double getKrw() {
    return realmGet$krw();
  }

  public double getKwd() {
    return realmGet$kwd();
  }

  public double getKyd() {
    return realmGet$kyd();
  }

  public double getKzt() {
    return realmGet$kzt();
  }

  public double getLak() {
    return realmGet$lak();
  }

  public double getLbp() {
    return realmGet$lbp();
  }

  public double getLkr() {
    return realmGet$lkr();
  }

  public double getLrd() {
    return realmGet$lrd();
  }

  public double getLsl() {
    return realmGet$lsl();
  }

  public double getLtl() {
    return realmGet$ltl();
  }

  public double getLvl() {
    return realmGet$lvl();
  }

  public double getLyd() {
    return realmGet$lyd();
  }

  public double getMad() {
    return realmGet$mad();
  }

  public double getMdl() {
    return realmGet$mdl();
  }

  public double getMga() {
    return realmGet$mga();
  }

  public double getMkd() {
    return realmGet$mkd();
  }

  public double getMmk() {
    return realmGet$mmk();
  }

  public double getMnt() {
    return realmGet$mnt();
  }

  public double getMop() {
    return realmGet$mop();
  }

  public double getMro() {
    return realmGet$mro();
  }

  public double getMur() {
    return realmGet$mur();
  }

  public double getMvr() {
    return realmGet$mvr();
  }

  public double getMwk() {
    return realmGet$mwk();
  }

  /**
   * One of the two getters whose value the list constructor can populate; after a list with no
   * entry typed exactly "MXN", it returns 0.0.
   */
  public double getMxn() {
    return realmGet$mxn();
  }

  public double getMyr() {
    return realmGet$myr();
  }

  public double getMzn() {
    return realmGet$mzn();
  }

  public double getNad() {
    return realmGet$nad();
  }

  public double getNgn() {
    return realmGet$ngn();
  }

  public double getNio() {
    return realmGet$nio();
  }

  public double getNok() {
    return realmGet$nok();
  }

  public double getNpr() {
    return realmGet$npr();
  }

  public double getNzd() {
    return realmGet$nzd();
  }

  public double getOmr() {
    return realmGet$omr();
  }

  public double getPab() {
    return realmGet$pab();
  }

  public double getPen() {
    return realmGet$pen();
  }

  public double getPgk() {
    return realmGet$pgk();
  }

  public double getPhp() {
    return realmGet$php();
  }

  public double getPkr() {
    return realmGet$pkr();
  }

  public double getPln() {
    return realmGet$pln();
  }

  public double getPyg() {
    return realmGet$pyg();
  }

  public double getQar() {
    return realmGet$qar();
  }

  public double getRon() {
    return realmGet$ron();
  }

  public double getRsd() {
    return realmGet$rsd();
  }

  public double getRub() {
    return realmGet$rub();
  }

  public double getRwf() {
    return realmGet$rwf();
  }

  public double getSar() {
    return realmGet$sar();
  }

  public double getSbd() {
    return realmGet$sbd();
  }

  public double getScr() {
    return realmGet$scr();
  }

  public double getSdg() {
    return realmGet$sdg();
  }

  public double getSek() {
    return realmGet$sek();
  }

  public double getSgd() {
    return realmGet$sgd();
  }

  public double getShp() {
    return realmGet$shp();
  }

  public double getSll() {
    return realmGet$sll();
  }

  public double getSos() {
    return realmGet$sos();
  }

  public double getSrd() {
    return realmGet$srd();
  }

  public double getStd() {
    return realmGet$std();
  }

  public double getSvc() {
    return realmGet$svc();
  }

  public double getSyp() {
    return realmGet$syp();
  }

  public double getSzl() {
    return realmGet$szl();
  }

  public double getThb() {
    return realmGet$thb();
  }

  public double getTjs() {
    return realmGet$tjs();
  }

  public double getTmt() {
    return realmGet$tmt();
  }

  public double getTnd() {
    return realmGet$tnd();
  }

  public double getTop() {
    return realmGet$top();
  }

  public double getTtd() {
    return realmGet$ttd();
  }

  public double getTwd() {
    return realmGet$twd();
  }

  public double getTzs() {
    return realmGet$tzs();
  }

  public double getUah() {
    return realmGet$uah();
  }

  public double getUgx() {
    return realmGet$ugx();
  }

  /**
   * Returns the usd value as stored, with no rounding or conversion. After the list constructor,
   * this is the value of the last entry typed exactly "USD", or 0.0 if there was none.
   */
  public double getUsd() {
    return realmGet$usd();
  }

  public double getUyu() {
    return realmGet$uyu();
  }

  public double getUzs() {
    return realmGet$uzs();
  }

  public double getVef() {
    return realmGet$vef();
  }

  public double getVnd() {
    return realmGet$vnd();
  }

  public double getVuv() {
    return realmGet$vuv();
  }

  public double getWst() {
    return realmGet$wst();
  }

  public double getXaf() {
    return realmGet$xaf();
  }

  public double getXag() {
    return realmGet$xag();
  }

  public double getXau() {
    return realmGet$xau();
  }

  public double getXcd() {
    return realmGet$xcd();
  }

  public double getXdr() {
    return realmGet$xdr();
  }

  public double getXof() {
    return realmGet$xof();
  }

  public double getXpf() {
    return realmGet$xpf();
  }

  public double getYer() {
    return realmGet$yer();
  }

  public double getZar() {
    return realmGet$zar();
  }

  public double getZmk() {
    return realmGet$zmk();
  }

  public double getZmw() {
    return realmGet$zmw();
  }

  /**
   * Last getter in the block. A new field needs a matching getter here that calls its realmGet$
   * accessor rather than the field, so that reads keep working for managed proxies.
   */
  public double getZwl() {
    return realmGet$zwl();
  }

  /**
   * Read accessors for a plain object: on an unmanaged instance each one returns its backing
   * field, and a Realm proxy subclass overrides them to read the persisted value. They are public
   * because they implement interface methods, which Java requires to be public.
   */
  @Override
  public double realmGet$aed() {
    return aed;
  }

  @Override
  public double realmGet$afn() {
    return afn;
  }

  @Override
  public double realmGet$all() {
    // Reads the field named all; the realmGet$ prefix keeps it apart from the public getAll getter
    // that calls it.
    return all;
  }

  @Override
  public double realmGet$amd() {
    return amd;
  }

  @Override
  public double realmGet$ang() {
    return ang;
  }

  @Override
  public double realmGet$aoa() {
    return aoa;
  }

  @Override
  public double realmGet$ars() {
    return ars;
  }

  @Override
  public double realmGet$aud() {
    return aud;
  }

  @Override
  public double realmGet$awg() {
    return awg;
  }

  @Override
  public double realmGet$azn() {
    return azn;
  }

  @Override
  public double realmGet$bam() {
    return bam;
  }

  @Override
  public double realmGet$bbd() {
    return bbd;
  }

  @Override
  public double realmGet$bdt() {
    return bdt;
  }

  @Override
  public double realmGet$bgn() {
    return bgn;
  }

  @Override
  public double realmGet$bhd() {
    return bhd;
  }

  @Override
  public double realmGet$bif() {
    return bif;
  }

  @Override
  public double realmGet$bmd() {
    return bmd;
  }

  @Override
  public double realmGet$bnd() {
    return bnd;
  }

  @Override
  public double realmGet$bob() {
    return bob;
  }

  @Override
  public double realmGet$brl() {
    return brl;
  }

  @Override
  public double realmGet$bsd() {
    return bsd;
  }

  @Override
  public double realmGet$btc() {
    return btc;
  }

  @Override
  public double realmGet$btn() {
    return btn;
  }

  @Override
  public double realmGet$bwp() {
    return bwp;
  }

  @Override
  public double realmGet$byr() {
    return byr;
  }

  @Override
  public double realmGet$bzd() {
    return bzd;
  }

  @Override
  public double realmGet$cad() {
    return cad;
  }

  @Override
  public double realmGet$cdf() {
    return cdf;
  }

  @Override
  public double realmGet$chf() {
    return chf;
  }

  @Override
  public double realmGet$clf() {
    return clf;
  }

  @Override
  public double realmGet$clp() {
    return clp;
  }

  @Override
  public double realmGet$cny() {
    return cny;
  }

  @Override
  public double realmGet$cop() {
    return cop;
  }

  @Override
  public double realmGet$crc() {
    return crc;
  }

  @Override
  public double realmGet$cuc() {
    return cuc;
  }

  @Override
  public double realmGet$cup() {
    return cup;
  }

  @Override
  public double realmGet$cve() {
    return cve;
  }

  @Override
  public double realmGet$czk() {
    return czk;
  }

  @Override
  public double realmGet$djf() {
    return djf;
  }

  @Override
  public double realmGet$dkk() {
    return dkk;
  }

  @Override
  public double realmGet$dop() {
    return dop;
  }

  @Override
  public double realmGet$dzd() {
    return dzd;
  }

  @Override
  public double realmGet$eek() {
    return eek;
  }

  @Override
  public double realmGet$egp() {
    return egp;
  }

  @Override
  public double realmGet$ern() {
    return ern;
  }

  @Override
  public double realmGet$etb() {
    return etb;
  }

  @Override
  public double realmGet$eur() {
    return eur;
  }

  @Override
  public double realmGet$fjd() {
    return fjd;
  }

  @Override
  public double realmGet$fkp() {
    return fkp;
  }

  @Override
  public double realmGet$gbp() {
    return gbp;
  }

  @Override
  public double realmGet$gel() {
    return gel;
  }

  @Override
  public double realmGet$ggp() {
    return ggp;
  }

  @Override
  public double realmGet$ghs() {
    return ghs;
  }

  @Override
  public double realmGet$gip() {
    return gip;
  }

  @Override
  public double realmGet$gmd() {
    return gmd;
  }

  @Override
  public double realmGet$gnf() {
    return gnf;
  }

  @Override
  public double realmGet$gtq() {
    return gtq;
  }

  @Override
  public double realmGet$gyd() {
    return gyd;
  }

  @Override
  public double realmGet$hkd() {
    return hkd;
  }

  @Override
  public double realmGet$hnl() {
    return hnl;
  }

  @Override
  public double realmGet$hrk() {
    return hrk;
  }

  @Override
  public double realmGet$htg() {
    return htg;
  }

  @Override
  public double realmGet$huf() {
    return huf;
  }

  @Override
  public double realmGet$idr() {
    return idr;
  }

  @Override
  public double realmGet$ils() {
    return ils;
  }

  @Override
  public double realmGet$imp() {
    return imp;
  }

  @Override
  public double realmGet$inr() {
    return inr;
  }

  @Override
  public double realmGet$iqd() {
    return iqd;
  }

  @Override
  public double realmGet$irr() {
    return irr;
  }

  @Override
  public double realmGet$isk() {
    return isk;
  }

  @Override
  public double realmGet$jep() {
    return jep;
  }

  @Override
  public double realmGet$jmd() {
    return jmd;
  }

  @Override
  public double realmGet$jod() {
    return jod;
  }

  @Override
  public double realmGet$jpy() {
    return jpy;
  }

  @Override
  public double realmGet$kes() {
    return kes;
  }

  @Override
  public double realmGet$kgs() {
    return kgs;
  }

  @Override
  public double realmGet$khr() {
    return khr;
  }

  @Override
  public double realmGet$kmf() {
    return kmf;
  }

  @Override
  public double realmGet$kpw() {
    return kpw;
  }

  @Override
  public double realmGet$krw() {
    return krw;
  }

  @Override
  public double realmGet$kwd() {
    return kwd;
  }

  @Override
  public double realmGet$kyd() {
    return kyd;
  }

  @Override
  public double realmGet$kzt() {
    return kzt;
  }

  @Override
  public double realmGet$lak() {
    return lak;
  }

  @Override
  public double realmGet$lbp() {
    return lbp;
  }

  @Override
  public double realmGet$lkr() {
    return lkr;
  }

  @Override
  public double realmGet$lrd() {
    return lrd;
  }

  @Override
  public double realmGet$lsl() {
    return lsl;
  }

  @Override
  public double realmGet$ltl() {
    return ltl;
  }

  @Override
  public double realmGet$lvl() {
    return lvl;
  }

  @Override
  public double realmGet$lyd() {
    return lyd;
  }

  @Override
  public double realmGet$mad() {
    return mad;
  }

  @Override
  public double realmGet$mdl() {
    return mdl;
  }

  @Override
  public double realmGet$mga() {
    return mga;
  }

  @Override
  public double realmGet$mkd() {
    return mkd;
  }

  @Override
  public double realmGet$mmk() {
    return mmk;
  }

  @Override
  public double realmGet$mnt() {
    return mnt;
  }

  @Override
  public double realmGet$mop() {
    return mop;
  }

  @Override
  public double realmGet$mro() {
    return mro;
  }

  @Override
  public double realmGet$mur() {
    return mur;
  }

  @Override
  public double realmGet$mvr() {
    return mvr;
  }

  @Override
  public double realmGet$mwk() {
    return mwk;
  }

  /**
   * Read by getMxn; on a plain instance this returns whatever the list constructor or realmSet$mxn
   * last stored.
   */
  @Override
  public double realmGet$mxn() {
    return mxn;
  }

  @Override
  public double realmGet$myr() {
    return myr;
  }

  @Override
  public double realmGet$mzn() {
    return mzn;
  }

  @Override
  public double realmGet$nad() {
    return nad;
  }

  @Override
  public double realmGet$ngn() {
    return ngn;
  }

  @Override
  public double realmGet$nio() {
    return nio;
  }

  @Override
  public double realmGet$nok() {
    return nok;
  }

  @Override
  public double realmGet$npr() {
    return npr;
  }

  @Override
  public double realmGet$nzd() {
    return nzd;
  }

  @Override
  public double realmGet$omr() {
    return omr;
  }

  @Override
  public double realmGet$pab() {
    return pab;
  }

  @Override
  public double realmGet$pen() {
    return pen;
  }

  @Override
  public double realmGet$pgk() {
    return pgk;
  }

  @Override
  public double realmGet$php() {
    return php;
  }

  @Override
  public double realmGet$pkr() {
    return pkr;
  }

  @Override
  public double realmGet$pln() {
    return pln;
  }

  @Override
  public double realmGet$pyg() {
    return pyg;
  }

  @Override
  public double realmGet$qar() {
    return qar;
  }

  @Override
  public double realmGet$ron() {
    return ron;
  }

  @Override
  public double realmGet$rsd() {
    return rsd;
  }

  @Override
  public double realmGet$rub() {
    return rub;
  }

  @Override
  public double realmGet$rwf() {
    return rwf;
  }

  @Override
  public double realmGet$sar() {
    return sar;
  }

  @Override
  public double realmGet$sbd() {
    return sbd;
  }

  @Override
  public double realmGet$scr() {
    return scr;
  }

  @Override
  public double realmGet$sdg() {
    return sdg;
  }

  @Override
  public double realmGet$sek() {
    return sek;
  }

  @Override
  public double realmGet$sgd() {
    return sgd;
  }

  @Override
  public double realmGet$shp() {
    return shp;
  }

  @Override
  public double realmGet$sll() {
    return sll;
  }

  @Override
  public double realmGet$sos() {
    return sos;
  }

  @Override
  public double realmGet$srd() {
    return srd;
  }

  @Override
  public double realmGet$std() {
    return std;
  }

  @Override
  public double realmGet$svc() {
    return svc;
  }

  @Override
  public double realmGet$syp() {
    return syp;
  }

  @Override
  public double realmGet$szl() {
    return szl;
  }

  @Override
  public double realmGet$thb() {
    return thb;
  }

  @Override
  public double realmGet$tjs() {
    return tjs;
  }

  @Override
  public double realmGet$tmt() {
    return tmt;
  }

  @Override
  public double realmGet$tnd() {
    return tnd;
  }

  @Override
  public double realmGet$top() {
    return top;
  }

  @Override
  public double realmGet$ttd() {
    return ttd;
  }

  @Override
  public double realmGet$twd() {
    return twd;
  }

  @Override
  public double realmGet$tzs() {
    return tzs;
  }

  @Override
  public double realmGet$uah() {
    return uah;
  }

  @Override
  public double realmGet$ugx() {
    return ugx;
  }

  /**
   * Read by getUsd; on a plain instance this returns the last value written by the list
   * constructor or by realmSet$usd, or 0.0 if neither ran.
   */
  @Override
  public double realmGet$usd() {
    return usd;
  }

  @Override
  public double realmGet$uyu() {
    return uyu;
  }

  @Override
  public double realmGet$uzs() {
    return uzs;
  }

  @Override
  public double realmGet$vef() {
    return vef;
  }

  @Override
  public double realmGet$vnd() {
    return vnd;
  }

  @Override
  public double realmGet$vuv() {
    return vuv;
  }

  @Override
  public double realmGet$wst() {
    return wst;
  }

  @Override
  public double realmGet$xaf() {
    return xaf;
  }

  @Override
  public double realmGet$xag() {
    return xag;
  }

  @Override
  public double realmGet$xau() {
    return xau;
  }

  @Override
  public double realmGet$xcd() {
    return xcd;
  }

  @Override
  public double realmGet$xdr() {
    return xdr;
  }

  @Override
  public double realmGet$xof() {
    return xof;
  }

  @Override
  public double realmGet$xpf() {
    return xpf;
  }

  @Override
  public double realmGet$yer() {
    return yer;
  }

  @Override
  public double realmGet$zar() {
    return zar;
  }

  @Override
  public double realmGet$zmk() {
    return zmk;
  }

  @Override
  public double realmGet$zmw() {
    return zmw;
  }

  @Override
  public double realmGet$zwl() {
    // Last read accessor. Any field added above needs an accessor of this same shape, because the
    // getters reach fields only through these methods.
    return zwl;
  }

  /**
   * Write accessors assign the argument to the field with no checks, so NaN, infinities and
   * negative values are stored as given. On a managed proxy, the overriding setter writes to the
   * database instead, and Realm allows that only inside a write transaction.
   */
  @Override
  public void realmSet$aed(double value) {
    this.aed = value;
  }

  @Override
  public void realmSet$afn(double value) {
    this.afn = value;
  }

  @Override
  public void realmSet$all(double value) {
    // Writes the field named all. The class has no public setAll, so this accessor is the way to
    // change it.
    this.all = value;
  }

  @Override
  public void realmSet$amd(double value) {
    this.amd = value;
  }

  @Override
  public void realmSet$ang(double value) {
    this.ang = value;
  }

  @Override
  public void realmSet$aoa(double value) {
    this.aoa = value;
  }

  @Override
  public void realmSet$ars(double value) {
    this.ars = value;
  }

  @Override
  public void realmSet$aud(double value) {
    this.aud = value;
  }

  @Override
  public void realmSet$awg(double value) {
    this.awg = value;
  }

  @Override
  public void realmSet$azn(double value) {
    this.azn = value;
  }

  @Override
  public void realmSet$bam(double value) {
    this.bam = value;
  }

  @Override
  public void realmSet$bbd(double value) {
    this.bbd = value;
  }

  @Override
  public void realmSet$bdt(double value) {
    this.bdt = value;
  }

  @Override
  public void realmSet$bgn(double value) {
    this.bgn = value;
  }

  @Override
  public void realmSet$bhd(double value) {
    this.bhd = value;
  }

  @Override
  public void realmSet$bif(double value) {
    this.bif = value;
  }

  @Override
  public void realmSet$bmd(double value) {
    this.bmd = value;
  }

  @Override
  public void realmSet$bnd(double value) {
    this.bnd = value;
  }

  @Override
  public void realmSet$bob(double value) {
    this.bob = value;
  }

  @Override
  public void realmSet$brl(double value) {
    this.brl = value;
  }

  @Override
  public void realmSet$bsd(double value) {
    this.bsd = value;
  }

  @Override
  public void realmSet$btc(double value) {
    this.btc = value;
  }

  @Override
  public void realmSet$btn(double value) {
    this.btn = value;
  }

  @Override
  public void realmSet$bwp(double value) {
    this.bwp = value;
  }

  @Override
  public void realmSet$byr(double value) {
    this.byr = value;
  }

  @Override
  public void realmSet$bzd(double value) {
    this.bzd = value;
  }

  @Override
  public void realmSet$cad(double value) {
    this.cad = value;
  }

  @Override
  public void realmSet$cdf(double value) {
    this.cdf = value;
  }

  @Override
  public void realmSet$chf(double value) {
    this.chf = value;
  }

  @Override
  public void realmSet$clf(double value) {
    this.clf = value;
  }

  @Override
  public void realmSet$clp(double value) {
    this.clp = value;
  }

  @Override
  public void realmSet$cny(double value) {
    this.cny = value;
  }

  @Override
  public void realmSet$cop(double value) {
    this.cop = value;
  }

  @Override
  public void realmSet$crc(double value) {
    this.crc = value;
  }

  @Override
  public void realmSet$cuc(double value) {
    this.cuc = value;
  }

  @Override
  public void realmSet$cup(double value) {
    this.cup = value;
  }

  @Override
  public void realmSet$cve(double value) {
    this.cve = value;
  }

  @Override
  public void realmSet$czk(double value) {
    this.czk = value;
  }

  @Override
  public void realmSet$djf(double value) {
    this.djf = value;
  }

  @Override
  public void realmSet$dkk(double value) {
    this.dkk = value;
  }

  @Override
  public void realmSet$dop(double value) {
    this.dop = value;
  }

  @Override
  public void realmSet$dzd(double value) {
    this.dzd = value;
  }

  @Override
  public void realmSet$eek(double value) {
    this.eek = value;
  }

  @Override
  public void realmSet$egp(double value) {
    this.egp = value;
  }

  @Override
  public void realmSet$ern(double value) {
    this.ern = value;
  }

  @Override
  public void realmSet$etb(double value) {
    this.etb = value;
  }

  @Override
  public void realmSet$eur(double value) {
    // Callers who need a EUR value must call this directly, since the list constructor never
    // reaches it.
    this.eur = value;
  }

  @Override
  public void realmSet$fjd(double value) {
    this.fjd = value;
  }

  @Override
  public void realmSet$fkp(double value) {
    this.fkp = value;
  }

  @Override
  public void realmSet$gbp(double value) {
    this.gbp = value;
  }

  @Override
  public void realmSet$gel(double value) {
    this.gel = value;
  }

  @Override
  public void realmSet$ggp(double value) {
    this.ggp = value;
  }

  @Override
  public void realmSet$ghs(double value) {
    this.ghs = value;
  }

  @Override
  public void realmSet$gip(double value) {
    this.gip = value;
  }

  @Override
  public void realmSet$gmd(double value) {
    this.gmd = value;
  }

  @Override
  public void realmSet$gnf(double value) {
    this.gnf = value;
  }

  @Override
  public void realmSet$gtq(double value) {
    this.gtq = value;
  }

  @Override
  public void realmSet$gyd(double value) {
    this.gyd = value;
  }

  @Override
  public void realmSet$hkd(double value) {
    this.hkd = value;
  }

  @Override
  public void realmSet$hnl(double value) {
    this.hnl = value;
  }

  @Override
  public void realmSet$hrk(double value) {
    this.hrk = value;
  }

  @Override
  public void realmSet$htg(double value) {
    this.htg = value;
  }

  @Override
  public void realmSet$huf(double value) {
    this.huf = value;
  }

  @Override
  public void realmSet$idr(double value) {
    this.idr = value;
  }

  @Override
  public void realmSet$ils(double value) {
    this.ils = value;
  }

  @Override
  public void realmSet$imp(double value) {
    this.imp = value;
  }

  @Override
  public void realmSet$inr(double value) {
    this.inr = value;
  }

  @Override
  public void realmSet$iqd(double value) {
    this.iqd = value;
  }

  @Override
  public void realmSet$irr(double value) {
    this.irr = value;
  }

  @Override
  public void realmSet$isk(double value) {
    this.isk = value;
  }

  @Override
  public void realmSet$jep(double value) {
    this.jep = value;
  }

  @Override
  public void realmSet$jmd(double value) {
    this.jmd = value;
  }

  @Override
  public void realmSet$jod(double value) {
    this.jod = value;
  }

  @Override
  public void realmSet$jpy(double value) {
    this.jpy = value;
  }

  @Override
  public void realmSet$kes(double value) {
    this.kes = value;
  }

  @Override
  public void realmSet$kgs(double value) {
    this.kgs = value;
  }

  @Override
  public void realmSet$khr(double value) {
    this.khr = value;
  }

  @Override
  public void realmSet$kmf(double value) {
    this.kmf = value;
  }

  @Override
  public void realmSet$kpw(double value) {
    this.kpw = value;
  }

  @Override
  public void realmSet$krw(double value) {
    this.krw = value;
  }

  @Override
  public void realmSet$kwd(double value) {
    this.kwd = value;
  }

  @Override
  public void realmSet$kyd(double value) {
    this.kyd = value;
  }

  @Override
  public void realmSet$kzt(double value) {
    this.kzt = value;
  }

  @Override
  public void realmSet$lak(double value) {
    this.lak = value;
  }

  @Override
  public void realmSet$lbp(double value) {
    this.lbp = value;
  }

  @Override
  public void realmSet$lkr(double value) {
    this.lkr = value;
  }

  @Override
  public void realmSet$lrd(double value) {
    this.lrd = value;
  }

  @Override
  public void realmSet$lsl(double value) {
    this.lsl = value;
  }

  @Override
  public void realmSet$ltl(double value) {
    this.ltl = value;
  }

  @Override
  public void realmSet$lvl(double value) {
    this.lvl = value;
  }

  @Override
  public void realmSet$lyd(double value) {
    this.lyd = value;
  }

  @Override
  public void realmSet$mad(double value) {
    this.mad = value;
  }

  @Override
  public void realmSet$mdl(double value) {
    this.mdl = value;
  }

  @Override
  public void realmSet$mga(double value) {
    this.mga = value;
  }

  @Override
  public void realmSet$mkd(double value) {
    this.mkd = value;
  }

  @Override
  public void realmSet$mmk(double value) {
    this.mmk = value;
  }

  @Override
  public void realmSet$mnt(double value) {
    this.mnt = value;
  }

  @Override
  public void realmSet$mop(double value) {
    this.mop = value;
  }

  @Override
  public void realmSet$mro(double value) {
    this.mro = value;
  }

  @Override
  public void realmSet$mur(double value) {
    this.mur = value;
  }

  @Override
  public void realmSet$mvr(double value) {
    this.mvr = value;
  }

  @Override
  public void realmSet$mwk(double value) {
    this.mwk = value;
  }

  /**
   * Called from the list constructor for each entry whose type is exactly "MXN", so the value left
   * in the field is the last such entry's.
   */
  @Override
  public void realmSet$mxn(double value) {
    this.mxn = value;
  }

  @Override
  public void realmSet$myr(double value) {
    this.myr = value;
  }

  @Override
  public void realmSet$mzn(double value) {
    this.mzn = value;
  }

  @Override
  public void realmSet$nad(double value) {
    this.nad = value;
  }

  @Override
  public void realmSet$ngn(double value) {
    this.ngn = value;
  }

  @Override
  public void realmSet$nio(double value) {
    this.nio = value;
  }

  @Override
  public void realmSet$nok(double value) {
    this.nok = value;
  }

  @Override
  public void realmSet$npr(double value) {
    this.npr = value;
  }

  @Override
  public void realmSet$nzd(double value) {
    this.nzd = value;
  }

  @Override
  public void realmSet$omr(double value) {
    this.omr = value;
  }

  @Override
  public void realmSet$pab(double value) {
    this.pab = value;
  }

  @Override
  public void realmSet$pen(double value) {
    this.pen = value;
  }

  @Override
  public void realmSet$pgk(double value) {
    this.pgk = value;
  }

  @Override
  public void realmSet$php(double value) {
    this.php = value;
  }

  @Override
  public void realmSet$pkr(double value) {
    this.pkr = value;
  }

  @Override
  public void realmSet$pln(double value) {
    this.pln = value;
  }

  @Override
  public void realmSet$pyg(double value) {
    this.pyg = value;
  }

  @Override
  public void realmSet$qar(double value) {
    this.qar = value;
  }

  @Override
  public void realmSet$ron(double value) {
    this.ron = value;
  }

  @Override
  public void realmSet$rsd(double value) {
    this.rsd = value;
  }

  @Override
  public void realmSet$rub(double value) {
    this.rub = value;
  }

  @Override
  public void realmSet$rwf(double value) {
    this.rwf = value;
  }

  @Override
  public void realmSet$sar(double value) {
    this.sar = value;
  }

  @Override
  public void realmSet$sbd(double value) {
    this.sbd = value;
  }

  @Override
  public void realmSet$scr(double value) {
    this.scr = value;
  }

  @Override
  public void realmSet$sdg(double value) {
    this.sdg = value;
  }

  @Override
  public void realmSet$sek(double value) {
    this.sek = value;
  }

  @Override
  public void realmSet$sgd(double value) {
    this.sgd = value;
  }

  @Override
  public void realmSet$shp(double value) {
    this.shp = value;
  }

  @Override
  public void realmSet$sll(double value) {
    this.sll = value;
  }

  @Override
  public void realmSet$sos(double value) {
    this.sos = value;
  }

  @Override
  public void realmSet$srd(double value) {
    this.srd = value;
  }

  @Override
  public void realmSet$std(double value) {
    this.std = value;
  }

  @Override
  public void realmSet$svc(double value) {
    this.svc = value;
  }

  @Override
  public void realmSet$syp(double value) {
    this.syp = value;
  }

  @Override
  public void realmSet$szl(double value) {
    this.szl = value;
  }

  @Override
  public void realmSet$thb(double value) {
    this.thb = value;
  }

  @Override
  public void realmSet$tjs(double value) {
    this.tjs = value;
  }

  @Override
  public void realmSet$tmt(double value) {
    this.tmt = value;
  }

  @Override
  public void realmSet$tnd(double value) {
    this.tnd = value;
  }

  @Override
  public void realmSet$top(double value) {
    this.top = value;
  }

  @Override
  public void realmSet$ttd(double value) {
    this.ttd = value;
  }

  @Override
  public void realmSet$twd(double value) {
    this.twd = value;
  }

  @Override
  public void realmSet$tzs(double value) {
    this.tzs = value;
  }

  @Override
  public void realmSet$uah(double value) {
    this.uah = value;
  }

  @Override
  public void realmSet$ugx(double value) {
    this.ugx = value;
  }

  /**
   * Called from the list constructor for each entry whose type is exactly "USD"; entries USD 1.0
   * then USD 1.1 make two calls here and leave 1.1.
   */
  @Override
  public void realmSet$usd(double value) {
    this.usd = value;
  }

  @Override
  public void realmSet$uyu(double value) {
    this.uyu = value;
  }

  @Override
  public void realmSet$uzs(double value) {
    this.uzs = value;
  }

  @Override
  public void realmSet$vef(double value) {
    this.vef = value;
  }

  @Override
  public void realmSet$vnd(double value) {
    this.vnd = value;
  }

  @Override
  public void realmSet$vuv(double value) {
    this.vuv = value;
  }

  @Override
  public void realmSet$wst(double value) {
    this.wst = value;
  }

  @Override
  public void realmSet$xaf(double value) {
    this.xaf = value;
  }

  @Override
  public void realmSet$xag(double value) {
    this.xag = value;
  }

  @Override
  public void realmSet$xau(double value) {
    this.xau = value;
  }

  @Override
  public void realmSet$xcd(double value) {
    this.xcd = value;
  }

  @Override
  public void realmSet$xdr(double value) {
    this.xdr = value;
  }

  @Override
  public void realmSet$xof(double value) {
    this.xof = value;
  }

  @Override
  public void realmSet$xpf(double value) {
    this.xpf = value;
  }

  @Override
  public void realmSet$yer(double value) {
    this.yer = value;
  }

  @Override
  public void realmSet$zar(double value) {
    this.zar = value;
  }

  @Override
  public void realmSet$zmk(double value) {
    this.zmk = value;
  }

  @Override
  public void realmSet$zmw(double value) {
    this.zmw = value;
  }

  @Override
  public void realmSet$zwl(double value) {
    // Last write accessor. Like the others, it overwrites without comparing to the previous value,
    // so repeated calls keep only the most recent argument.
    this.zwl = value;
  }
}
